package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

/**
 * Posted on the event bus when the user continues from the first page.
 */
public class ProfileUpdateStartEvent {
    // no data, just to fire event
}
