/*
 * Immutable pair of region code and dial code; toString joins the two with a space, e.g. "NO +47".
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

/**
 * A country as the country code spinner shows it: its region code and dial code.
 */
public class CountryResource {

    private final String regionCode;
    private final String dialCode;

    public CountryResource(String regionCode, String dialCode) {
        this.regionCode = regionCode;
        this.dialCode = dialCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    /** The country calling code with its plus, e.g. "+47". */
    public String getDialCode() {
        return dialCode;
    }

    @Override
    public String toString() {
        return regionCode + " " + dialCode;
    }
}
