package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * The signed-in member's identifiers and current access token.
 */
public interface AuthToken {

    int getPersonId();

    /**
     * Returns null for sessions without a mobile number, such as email logins.
     */
    MsisdnInput getMsisdnSession();

    int getMemberId();

    int getUserId();

    String getAccessToken();
}
