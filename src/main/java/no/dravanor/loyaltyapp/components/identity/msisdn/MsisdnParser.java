package no.dravanor.loyaltyapp.components.identity.msisdn;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * Turns what the member typed (or a stored mobile number) into an MsisdnInput; null when it does
 * not parse.
 */
public interface MsisdnParser {

    MsisdnInput parse(String mobileNumber);

    MsisdnInput parse(String number, String countryCode);

    String getSavedNumber();

    String getSavedRegion();
}
