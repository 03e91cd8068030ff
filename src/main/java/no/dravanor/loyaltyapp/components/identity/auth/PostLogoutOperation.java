package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * What the app does once an expired session has been ended.
 */
public interface PostLogoutOperation {

    void execute();
}
