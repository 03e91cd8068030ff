/*
 * Receiver for the outcome of a profile operation: success, failure with its cause, or token
 * expiry.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

public interface ProfileListener {
    void success();
    void error(Throwable e);
    void tokenExpired();
}
