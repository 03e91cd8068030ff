/*
 * Choice carried by a TransitionResult: NOTIFY for results with notification content, IGNORE for
 * error results.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

public enum TransitionAction {
    NOTIFY,
    IGNORE
}
