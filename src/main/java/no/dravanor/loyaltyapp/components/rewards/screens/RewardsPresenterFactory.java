/*
 * Builds a PaginationPresenter for dependency injection. Each get call asks both providers for an
 * instance, so whether presenters share a GetStatusInteractor or RewardsViewState depends on how
 * those providers are scoped. The static create method only wraps the constructor, and the factory
 * keeps no state beyond the two providers.
 */
package no.dravanor.loyaltyapp.components.rewards.screens;

import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;

public final class RewardsPresenterFactory implements dagger.internal.Factory<PaginationPresenter> {
    private final javax.inject.Provider<GetStatusInteractor> statusInteractorProvider;
    private final javax.inject.Provider<RewardsViewState> rewardsViewStateProvider;

    public RewardsPresenterFactory(javax.inject.Provider<GetStatusInteractor> provider, javax.inject.Provider<RewardsViewState> provider2) {
        this.statusInteractorProvider = provider;
        this.rewardsViewStateProvider = provider2;
    }

    public static dagger.internal.Factory<PaginationPresenter> create(javax.inject.Provider<GetStatusInteractor> provider, javax.inject.Provider<RewardsViewState> provider2) {
        return new RewardsPresenterFactory(provider, provider2);
    }

    @Override
    public PaginationPresenter get() {
        // The interactor is passed first and the view state second, in the order the presenter
        // constructor takes them.
        return new PaginationPresenter(this.statusInteractorProvider.get(), this.rewardsViewStateProvider.get());
    }
}
