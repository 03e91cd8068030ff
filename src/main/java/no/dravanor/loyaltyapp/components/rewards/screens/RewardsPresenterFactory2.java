/*
 * Dagger factory that builds a RewardsNavigator from ten providers. The providers are stored at
 * construction. Each get() call asks every provider for a value and passes the results
 * positionally to the navigator constructor, so every call creates a new navigator. Whether
 * dependencies are shared between navigators depends on how the providers themselves are scoped.
 * The argument order in get must match the navigator's parameter order; because each provider type
 * is distinct, a mismatch fails to compile.
 */
package no.dravanor.loyaltyapp.components.rewards.screens;

import app.tracker.events.ShopScreenTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetAllDataInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.JoinProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPrefs;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPrefs;

/**
 * Implements dagger.internal.Factory, so a dependency graph can call get() to obtain a navigator.
 */
public final class RewardsPresenterFactory2 implements Factory<RewardsNavigator> {
    /**
     * One provider per navigator constructor parameter; values are fetched only when get() runs.
     */
    private final Provider<GetAllDataInteractor> getAllDataProvider;
    private final Provider<JoinProgramInteractor> joinProgramProvider;
    private final Provider<LeaveProgramInteractor> leaveProgramProvider;
    private final Provider<PostLogoutOperation> postLogoutProvider;
    private final Provider<MaximumPointsPrefs> maximumPointsProvider;
    private final Provider<RewardsViewState> repositoryProvider;
    private final Provider<GetStatusInteractor> getStatusProvider;
    private final Provider<OnboardingPrefs> onboardingProvider;
    private final Provider<ShopScreenTracker> analyticsProvider;
    private final Provider<RewardsConfig> configProvider;

    /**
     * Only stores the providers; none is invoked here, so building the factory does not build any
     * dependency.
     */
    public RewardsPresenterFactory2(Provider<GetAllDataInteractor> getAllDataProvider, Provider<JoinProgramInteractor> joinProgramProvider, Provider<LeaveProgramInteractor> leaveProgramProvider, Provider<PostLogoutOperation> postLogoutProvider, Provider<MaximumPointsPrefs> maximumPointsProvider, Provider<RewardsViewState> repositoryProvider, Provider<GetStatusInteractor> getStatusProvider, Provider<OnboardingPrefs> onboardingProvider, Provider<ShopScreenTracker> analyticsProvider, Provider<RewardsConfig> configProvider) {
        this.getAllDataProvider = getAllDataProvider;
        this.joinProgramProvider = joinProgramProvider;
        this.leaveProgramProvider = leaveProgramProvider;
        this.postLogoutProvider = postLogoutProvider;
        this.maximumPointsProvider = maximumPointsProvider;
        this.repositoryProvider = repositoryProvider;
        this.getStatusProvider = getStatusProvider;
        this.onboardingProvider = onboardingProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static entry point that returns a new factory; it does the same as calling the constructor.
     */
    public static Factory<RewardsNavigator> create(Provider<GetAllDataInteractor> getAllDataProvider, Provider<JoinProgramInteractor> joinProgramProvider, Provider<LeaveProgramInteractor> leaveProgramProvider, Provider<PostLogoutOperation> postLogoutProvider, Provider<MaximumPointsPrefs> maximumPointsProvider, Provider<RewardsViewState> repositoryProvider, Provider<GetStatusInteractor> getStatusProvider, Provider<OnboardingPrefs> onboardingProvider, Provider<ShopScreenTracker> analyticsProvider, Provider<RewardsConfig> configProvider) {
        return new RewardsPresenterFactory2(getAllDataProvider, joinProgramProvider, leaveProgramProvider, postLogoutProvider, maximumPointsProvider, repositoryProvider, getStatusProvider, onboardingProvider, analyticsProvider, configProvider);
    }

    /**
     * Calls each provider once per invocation, in parameter order; a null from any provider is
     * rejected by the navigator's own parameter checks.
     */
    @Override
    public RewardsNavigator get() {
        return new RewardsNavigator(
                getAllDataProvider.get(),
                joinProgramProvider.get(),
                leaveProgramProvider.get(),
                postLogoutProvider.get(),
                maximumPointsProvider.get(),
                repositoryProvider.get(),
                getStatusProvider.get(),
                onboardingProvider.get(),
                analyticsProvider.get(),
                configProvider.get());
    }
}
