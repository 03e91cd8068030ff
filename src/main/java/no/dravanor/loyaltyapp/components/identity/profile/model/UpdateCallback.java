/*
 * Outcome callback for an MSISDN update: success, failure with its cause, or token expiry.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

public interface UpdateCallback {

    void success();
    void error(Throwable e);
    void tokenExpired();

}
