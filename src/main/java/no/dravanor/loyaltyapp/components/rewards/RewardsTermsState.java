/*
 * Enumerates four states: terms acceptance, content, loading and error.
 */
package no.dravanor.loyaltyapp.components.rewards;

public enum RewardsTermsState {
    TERMS_ACCEPTANCE, CONTENT, LOADING, ERROR
}
