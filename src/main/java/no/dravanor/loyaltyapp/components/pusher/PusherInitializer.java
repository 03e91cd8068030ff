/*
 * Static entry point for application start-up; the private constructor prevents instances.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.app.Application;

import no.dravanor.loyaltyapp.components.pusher.di.PushComponentHolder;

/**
 * Starts push messaging when the app starts: builds the push component, hands its session manager
 * to PusherSessions and asks for the current push token.
 */
public final class PusherInitializer {

    private PusherInitializer() {
    }

    /**
     * The Application must implement PusherProvider. When no token can be had (Firebase
     * unreachable), the failure is logged and the token comes later through
     * NotificationService.onNewToken.
     */
    public static void init(Application app) {
        PusherSessionManager manager = PushComponentHolder.getComponent(app).getPushHelper();
        // The manager is registered before the token request, so code that goes through
        // PusherSessions finds it even while the token is still pending.
        PusherSessions.setManager(manager);
        // The subscription is not kept, so the request runs on its own; success and failure only
        // go to the two loggers.
        manager.refreshToken().subscribe(SessionUpdateLogger.INSTANCE, SessionUpdateErrorLogger.INSTANCE);
    }
}
