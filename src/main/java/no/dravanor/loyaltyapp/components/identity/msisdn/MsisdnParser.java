/*
 * Number parsing for the phone login: two forms of parse, with or without a region, plus the
 * country list and the first country to offer.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * Turns what the member typed (or a stored mobile number) into an MsisdnInput; null when it does
 * not parse.
 */
public interface MsisdnParser {

    MsisdnInput parse(String mobileNumber);

    /**
     * countryCode is a region code such as "NO", used when the number has no leading plus.
     */
    MsisdnInput parse(String number, String countryCode);

    /** The countries a number can be typed for. */
    List<MsisdnFormat> getSupportedFormats();

    /** The country offered first: the one of the last number that parsed, else the device's. */
    MsisdnFormat getDefaultFormat();
}
