/*
 * Static front for a single PusherSessionManager: login and logout are forwarded to it, and each
 * resulting stream is subscribed with the shared logger pair, so results go to SessionUpdateLogger
 * and errors to SessionUpdateErrorLogger instead of back to the caller. setManager must have run
 * before attach or detach is called.
 */
package no.dravanor.loyaltyapp.components.pusher;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;

/**
 * Ties the member's login and logout to push messaging: attach registers this device's push token
 * for the member, detach unregisters it and clears the stored push session.
 */
public final class PusherSessions {

    /**
     * Null until setManager runs, and attach and detach both dereference it.
     */
    private static PusherSessionManager manager;

    private PusherSessions() {
    }

    /** Set by PusherInitializer.init. */
    static void setManager(PusherSessionManager sessionManager) {
        manager = sessionManager;
    }

    /**
     * Stores the member id; with a token at hand the session manager then registers the token on
     * the server and tracks the registration. The token is asked for again as well.
     */
    public static void attach(AuthToken session) {
        manager.setSessionId(session.getMemberId());
        manager.refreshToken().subscribe(SessionUpdateLogger.INSTANCE, SessionUpdateErrorLogger.INSTANCE);
    }

    /** Tracks the unregistration, deletes the instance id and clears the stored push session. */
    public static void detach() {
        manager.logout().subscribe(SessionUpdateLogger.INSTANCE, SessionUpdateErrorLogger.INSTANCE);
    }
}
