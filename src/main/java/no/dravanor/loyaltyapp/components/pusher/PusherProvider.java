/*
 * One accessor through which push messaging code reaches its Pusher instance.
 */
package no.dravanor.loyaltyapp.components.pusher;

/**
 * Implemented by the Application, which hands push messaging its config.
 */
public interface PusherProvider {

    Pusher getPusher();
}
