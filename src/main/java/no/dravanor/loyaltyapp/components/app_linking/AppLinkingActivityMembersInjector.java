/*
 * Fills the four package-private dependency fields of AppLinkingActivity from Dagger providers. It
 * writes the fields directly, which is why it lives in the activity's package. Each injection
 * calls get on every provider once. Whether the activity receives shared or fresh objects
 * therefore depends on how those providers are scoped.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import javax.inject.Provider;

import app.tracker.events.LinkTracker;
import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * Injects the link resolver, the link tracker, the intent handler and the session provider into
 * the link opening activity.
 */
public final class AppLinkingActivityMembersInjector implements MembersInjector<AppLinkingActivity> {
    private final Provider<LinkActionResolver> linkActionResolverProvider;
    private final Provider<LinkTracker> linkTrackerProvider;
    private final Provider<IntentHandler> intentHandlerProvider;
    private final Provider<SessionProvider> sessionProviderProvider;

    public AppLinkingActivityMembersInjector(Provider<LinkActionResolver> linkActionResolverProvider,
            Provider<LinkTracker> linkTrackerProvider, Provider<IntentHandler> intentHandlerProvider,
            Provider<SessionProvider> sessionProviderProvider) {
        this.linkActionResolverProvider = linkActionResolverProvider;
        this.linkTrackerProvider = linkTrackerProvider;
        this.intentHandlerProvider = intentHandlerProvider;
        this.sessionProviderProvider = sessionProviderProvider;
    }

    /**
     * A static factory that matches the constructor. It only stores the providers and asks none of
     * them for a value yet.
     */
    public static MembersInjector<AppLinkingActivity> create(
            Provider<LinkActionResolver> linkActionResolverProvider,
            Provider<LinkTracker> linkTrackerProvider, Provider<IntentHandler> intentHandlerProvider,
            Provider<SessionProvider> sessionProviderProvider) {
        return new AppLinkingActivityMembersInjector(linkActionResolverProvider, linkTrackerProvider,
                intentHandlerProvider, sessionProviderProvider);
    }

    @Override
    public void injectMembers(AppLinkingActivity instance) {
        // A null target is rejected with a NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned in this order, so if a provider throws, the fields after it stay
        // unset.
        instance.linkActionResolver = linkActionResolverProvider.get();
        instance.linkTracker = linkTrackerProvider.get();
        instance.intentHandler = intentHandlerProvider.get();
        instance.sessionProvider = sessionProviderProvider.get();
    }
}
