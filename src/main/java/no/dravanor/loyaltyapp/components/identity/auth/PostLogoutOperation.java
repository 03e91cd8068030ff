/*
 * A step with no input and no result that runs after logout.
 */
package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * What the app does once a member is logged out: clear the session and leave member screens.
 */
public interface PostLogoutOperation {

    /**
     * Runs after the session is cleared; TokenExpirationHandler calls it right after logout.
     */
    void execute();
}
