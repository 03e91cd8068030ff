/*
 * Injects the two public fields of RewardFragment from providers. The constructor and create are
 * equal ways to build the injector, and create simply calls the constructor.
 */
package no.dravanor.loyaltyapp.components.rewards.presentation.reward;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.screens.PaginationPresenter;
import no.dravanor.loyaltyapp.components.rewards.screens.shop.RewardsScreenPresenter;

/**
 * Fills the presenter and the pagination presenter of the points history page, one fresh value
 * from each provider per injection.
 */
public final class RewardFragment_MembersInjector implements MembersInjector<RewardFragment> {
    private final Provider<RewardsScreenPresenter> presenterProvider;
    private final Provider<PaginationPresenter> paginationPresenterProvider;

    public RewardFragment_MembersInjector(Provider<RewardsScreenPresenter> presenterProvider,
                                          Provider<PaginationPresenter> paginationPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.paginationPresenterProvider = paginationPresenterProvider;
    }

    public static MembersInjector<RewardFragment> create(Provider<RewardsScreenPresenter> presenterProvider,
                                                         Provider<PaginationPresenter> paginationPresenterProvider) {
        return new RewardFragment_MembersInjector(presenterProvider, paginationPresenterProvider);
    }

    @Override
    public void injectMembers(RewardFragment instance) {
        // A null fragment fails at once, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields are written directly, which is why they are public. Every call overwrites
        // them, so injecting the same fragment twice replaces both presenters with new values from
        // the providers.
        instance.presenter = presenterProvider.get();
        instance.paginationPresenter = paginationPresenterProvider.get();
    }
}
