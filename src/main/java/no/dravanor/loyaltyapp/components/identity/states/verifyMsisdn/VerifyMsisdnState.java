/*
 * The three display states the verify-MSISDN screen is switched between through showState.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

public enum VerifyMsisdnState {

    LOADING, CONTENT, ERROR;

    VerifyMsisdnState() {
    }
}
