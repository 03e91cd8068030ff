package no.dravanor.loyaltyapp.components.identity.consents;

/**
 * Posted on the event bus when the member continues from the first consents acceptance page.
 */
public class ConsentsContinueEvent {
    // no data, just to fire event
}
