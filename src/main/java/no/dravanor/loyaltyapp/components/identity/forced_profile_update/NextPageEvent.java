package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

/**
 * Posted on the event bus when the member skips the current profile update page.
 */
public class NextPageEvent {
    // no data, just to fire event
}
