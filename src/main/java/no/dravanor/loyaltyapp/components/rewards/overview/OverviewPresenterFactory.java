/*
 * Dagger factory that builds an OverviewPresenter from six providers, one for each presenter
 * constructor argument.
 */
package no.dravanor.loyaltyapp.components.rewards.overview;

import app.tracker.events.ShopScreenTracker;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPrefs;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPrefs;

public final class OverviewPresenterFactory implements dagger.internal.Factory<OverviewPresenter> {

    /**
     * Each field feeds one OverviewPresenter constructor argument and is named after that
     * argument.
     */
    private final javax.inject.Provider<ShopScreenTracker> analyticsProvider;
    private final javax.inject.Provider<RewardsConfig> configProvider;
    private final javax.inject.Provider<LevelPreferences> levelStorageProvider;
    private final javax.inject.Provider<MaximumPointsPrefs> maximumPointsStorageProvider;
    private final javax.inject.Provider<OnboardingPrefs> onboardingStorageProvider;
    private final javax.inject.Provider<RewardsViewState> repositoryProvider;

    /**
     * Parameters come in the same order as the OverviewPresenter constructor; create forwards its
     * arguments unchanged in that order.
     */
    public OverviewPresenterFactory(javax.inject.Provider<RewardsViewState> rewardsViewStateProvider,
            javax.inject.Provider<OnboardingPrefs> onboardingPrefsProvider, javax.inject.Provider<MaximumPointsPrefs> maximumPointsPrefsProvider,
            javax.inject.Provider<LevelPreferences> levelPreferencesProvider, javax.inject.Provider<ShopScreenTracker> shopScreenProvider,
            javax.inject.Provider<RewardsConfig> rewardsConfigProvider) {
        this.repositoryProvider = rewardsViewStateProvider;
        this.onboardingStorageProvider = onboardingPrefsProvider;
        this.maximumPointsStorageProvider = maximumPointsPrefsProvider;
        this.levelStorageProvider = levelPreferencesProvider;
        this.analyticsProvider = shopScreenProvider;
        this.configProvider = rewardsConfigProvider;
    }

    /**
     * Static entry point that only wraps the providers; nothing is fetched until get is called.
     */
    public static dagger.internal.Factory<OverviewPresenter> create(javax.inject.Provider<RewardsViewState> repositoryProvider,
            javax.inject.Provider<OnboardingPrefs> onboardingStorageProvider, javax.inject.Provider<MaximumPointsPrefs> maximumPointsStorageProvider,
            javax.inject.Provider<LevelPreferences> levelStorageProvider, javax.inject.Provider<ShopScreenTracker> analyticsProvider,
            javax.inject.Provider<RewardsConfig> configProvider) {
        return new OverviewPresenterFactory(repositoryProvider, onboardingStorageProvider, maximumPointsStorageProvider,
                levelStorageProvider, analyticsProvider, configProvider);
    }

    @Override
    public OverviewPresenter get() {
        // Each call asks every provider again and builds a new presenter, so instances are shared
        // only if the providers return shared objects. A null from any provider makes the
        // presenter constructor throw.
        return new OverviewPresenter(this.repositoryProvider.get(), this.onboardingStorageProvider.get(),
                this.maximumPointsStorageProvider.get(), this.levelStorageProvider.get(),
                this.analyticsProvider.get(), this.configProvider.get());
    }
}
