package no.dravanor.loyaltyapp.components.rewards.overview;

import app.tracker.events.ShopScreenTracker;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPrefs;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPrefs;

/**
 * Builds a new OverviewPresenter on every get call from six providers.
 */
public final class OverviewPresenterFactory implements d.b.b_2<OverviewPresenter> {

    private final f.a.a_2<ShopScreenTracker> analyticsProvider;
    private final f.a.a_2<RewardsConfig> configProvider;
    private final f.a.a_2<LevelPreferences> levelStorageProvider;
    private final f.a.a_2<MaximumPointsPrefs> maximumPointsStorageProvider;
    private final f.a.a_2<OnboardingPrefs> onboardingStorageProvider;
    private final f.a.a_2<RewardsViewState> repositoryProvider;

    public OverviewPresenterFactory(f.a.a_2<RewardsViewState> rewardsViewStateProvider,
            f.a.a_2<OnboardingPrefs> onboardingPrefsProvider, f.a.a_2<MaximumPointsPrefs> maximumPointsPrefsProvider,
            f.a.a_2<LevelPreferences> levelPreferencesProvider, f.a.a_2<ShopScreenTracker> shopScreenProvider,
            f.a.a_2<RewardsConfig> rewardsConfigProvider) {
        this.repositoryProvider = rewardsViewStateProvider;
        this.onboardingStorageProvider = onboardingPrefsProvider;
        this.maximumPointsStorageProvider = maximumPointsPrefsProvider;
        this.levelStorageProvider = levelPreferencesProvider;
        this.analyticsProvider = shopScreenProvider;
        this.configProvider = rewardsConfigProvider;
    }

    public static d.b.b_2<OverviewPresenter> create(f.a.a_2<RewardsViewState> repositoryProvider,
            f.a.a_2<OnboardingPrefs> onboardingStorageProvider, f.a.a_2<MaximumPointsPrefs> maximumPointsStorageProvider,
            f.a.a_2<LevelPreferences> levelStorageProvider, f.a.a_2<ShopScreenTracker> analyticsProvider,
            f.a.a_2<RewardsConfig> configProvider) {
        return new OverviewPresenterFactory(repositoryProvider, onboardingStorageProvider, maximumPointsStorageProvider,
                levelStorageProvider, analyticsProvider, configProvider);
    }

    @Override
    public OverviewPresenter get() {
        // The argument order must match the OverviewPresenter constructor; two of the prefs types
        // swapped would not compile, but keep the same order anyway.
        return new OverviewPresenter(this.repositoryProvider.get(), this.onboardingStorageProvider.get(),
                this.maximumPointsStorageProvider.get(), this.levelStorageProvider.get(),
                this.analyticsProvider.get(), this.configProvider.get());
    }
}
