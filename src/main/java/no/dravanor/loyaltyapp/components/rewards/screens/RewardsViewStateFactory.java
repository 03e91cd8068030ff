package no.dravanor.loyaltyapp.components.rewards.screens;

import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Builds a new RewardsViewState from the session provider on every get call; any sharing depends
 * on the injection scope.
 */
public final class RewardsViewStateFactory implements d.b.b_2<RewardsViewState> {
    private final f.a.a_2<SessionProvider> sessionProviderFactory;

    public RewardsViewStateFactory(f.a.a_2<SessionProvider> provider) {
        this.sessionProviderFactory = provider;
    }

    public static d.b.b_2<RewardsViewState> create(f.a.a_2<SessionProvider> provider) {
        return new RewardsViewStateFactory(provider);
    }

    @Override
    public RewardsViewState get() {
        return new RewardsViewState(this.sessionProviderFactory.get());
    }
}
