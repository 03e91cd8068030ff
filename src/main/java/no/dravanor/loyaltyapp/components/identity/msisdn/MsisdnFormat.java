package no.dravanor.loyaltyapp.components.identity.msisdn;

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
}
