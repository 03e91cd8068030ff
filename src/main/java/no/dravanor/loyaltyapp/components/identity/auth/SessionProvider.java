/*
 * Access to the signed-in member's session and the way to end it.
 */
package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * Gives access to the signed-in member's session.
 */
public interface SessionProvider {

    /**
     * Returns null when no member is signed in.
     */
    AuthToken getSession();

    /**
     * Ends the session, after which getSession returns null.
     */
    void logout();
}
