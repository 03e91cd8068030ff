/*
 * Dagger factory that builds a new CookieConsentTracker from the provided Context on every get
 * call, with no caching. create simply wraps the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.Context;

public final class ProfileViewModelFactory implements dagger.internal.Factory<CookieConsentTracker> {
    private final javax.inject.Provider<Context> contextProvider;

    public ProfileViewModelFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<CookieConsentTracker> create(javax.inject.Provider<Context> contextProvider) {
        return new ProfileViewModelFactory(contextProvider);
    }

    @Override
    public CookieConsentTracker get() {
        return new CookieConsentTracker(contextProvider.get());
    }
}
