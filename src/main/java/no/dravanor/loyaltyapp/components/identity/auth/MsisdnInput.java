/*
 * Gives several forms of one mobile number, split into the parts the identity service uses.
 */
package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * A mobile number as the member entered it and the identity service expects it.
 */
public interface MsisdnInput {

    /**
     * The number in the form sent to the identity service.
     */
    String getMsisdn();

    /**
     * The form kept with a stored session; MsisdnParser.parse reads it back.
     */
    String getMobileNumber();

    /** The country calling code with its plus, e.g. "+47". */
    String getCountryCode();

    /** The national number, without the country calling code. */
    String getNumber();
}
