/*
 * Wraps one region code. getCountryResource builds a new CountryResource on every call, pairing
 * the code with "+" and libphonenumber's calling code, so "NO" gets the dial code "+47".
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * A country the phone login offers in its country spinner, named by the region code the
 * MsisdnParser reads the number with.
 */
public class MsisdnFormat {

    private final String countryCode;

    public MsisdnFormat(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** The country's dial code, as the country spinner lists it. */
    public CountryResource getCountryResource() {
        return new CountryResource(countryCode,
                "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(countryCode));
    }
}
