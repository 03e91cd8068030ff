package no.dravanor.loyaltyapp.components.rewards.screens;

import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;

/**
 * Builds the presenter from the status interactor and the view state; each get call resolves both
 * providers again.
 */
public final class RewardsPresenterFactory implements d.b.b_2<PaginationPresenter> {
    private final f.a.a_2<GetStatusInteractor> statusInteractorProvider;
    private final f.a.a_2<RewardsViewState> rewardsViewStateProvider;

    public RewardsPresenterFactory(f.a.a_2<GetStatusInteractor> provider, f.a.a_2<RewardsViewState> provider2) {
        this.statusInteractorProvider = provider;
        this.rewardsViewStateProvider = provider2;
    }

    public static d.b.b_2<PaginationPresenter> create(f.a.a_2<GetStatusInteractor> provider, f.a.a_2<RewardsViewState> provider2) {
        return new RewardsPresenterFactory(provider, provider2);
    }

    @Override
    public PaginationPresenter get() {
        return new PaginationPresenter(this.statusInteractorProvider.get(), this.rewardsViewStateProvider.get());
    }
}
