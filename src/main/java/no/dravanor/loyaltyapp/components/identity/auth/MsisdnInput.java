package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * A mobile number as the member entered it and the identity service expects it.
 */
public interface MsisdnInput {

    String getMsisdn();

    /**
     * The form kept with a stored session; MsisdnParser.parse reads it back.
     */
    String getMobileNumber();
}
