package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.Context;

/**
 * Creates a new CookieConsentTracker on every get, using the provided context.
 */
public final class ProfileViewModelFactory implements d.b.b_2<CookieConsentTracker> {
    private final f.a.a_2<Context> contextProvider;

    public ProfileViewModelFactory(f.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static d.b.b_2<CookieConsentTracker> create(f.a.a_2<Context> contextProvider) {
        return new ProfileViewModelFactory(contextProvider);
    }

    @Override
    public CookieConsentTracker get() {
        return new CookieConsentTracker(contextProvider.get());
    }
}
