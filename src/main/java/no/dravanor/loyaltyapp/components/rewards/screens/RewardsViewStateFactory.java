/*
 * Creates a RewardsViewState for dependency injection by asking the provider for a SessionProvider
 * on each get call. Because the state reads the session in its constructor, its member id belongs
 * to whoever is signed in when get runs.
 */
package no.dravanor.loyaltyapp.components.rewards.screens;

import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public final class RewardsViewStateFactory implements dagger.internal.Factory<RewardsViewState> {
    private final javax.inject.Provider<SessionProvider> sessionProviderFactory;

    public RewardsViewStateFactory(javax.inject.Provider<SessionProvider> provider) {
        this.sessionProviderFactory = provider;
    }

    public static dagger.internal.Factory<RewardsViewState> create(javax.inject.Provider<SessionProvider> provider) {
        return new RewardsViewStateFactory(provider);
    }

    @Override
    public RewardsViewState get() {
        return new RewardsViewState(this.sessionProviderFactory.get());
    }
}
