/*
 * Bundles the four collaborators that link opening needs from the host app into one immutable
 * object. Each getter returns the reference given to the constructor. The field names differ from
 * their types: analytics is the LinkTracker, handler is the resolver and applicationOpenListener
 * is the IntentHandler.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import app.tracker.events.LinkTracker;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * What the host app hands link opening: the link resolver, where link events go, the member
 * session, and who takes intents that no link resolves.
 */
public class AppLinkingConfig {
    private final LinkTracker analytics;
    private final SessionProvider sessionProvider;
    /**
     * Typed with Runnable, so resolving a link yields an action that the caller runs.
     */
    private final LinkActionResolver<Runnable> handler;
    private final IntentHandler applicationOpenListener;

    /**
     * No argument is checked, so a null passed here comes back from its getter as null.
     */
    public AppLinkingConfig(LinkTracker analytics, SessionProvider sessionProvider,
            LinkActionResolver<Runnable> handler, IntentHandler applicationOpenListener) {
        this.analytics = analytics;
        this.sessionProvider = sessionProvider;
        this.handler = handler;
        this.applicationOpenListener = applicationOpenListener;
    }

    public LinkTracker getAnalytics() {
        return analytics;
    }

    public SessionProvider getSessionProvider() {
        return sessionProvider;
    }

    public LinkActionResolver<Runnable> getHandler() {
        return handler;
    }

    public IntentHandler getApplicationOpenListener() {
        return applicationOpenListener;
    }
}
