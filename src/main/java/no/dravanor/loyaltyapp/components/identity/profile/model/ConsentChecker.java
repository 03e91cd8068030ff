/*
 * Asynchronous consent check that reports success, a missing consent or an error through a
 * callback.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

public interface ConsentChecker {

    void checkConsents(ConsentCheckCallback callback);

    interface ConsentCheckCallback {
        void onSuccess();
        void onConsentMissing();
        void onError();
    }

}
