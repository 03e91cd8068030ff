package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * Runs what must happen once a member's session has ended, e.g. after a token that can no longer
 * be refreshed.
 */
public interface PostLogoutOperation {

    void execute();
}
