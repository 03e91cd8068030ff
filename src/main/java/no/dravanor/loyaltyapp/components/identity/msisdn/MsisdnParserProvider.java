/*
 * A single shared parser that checks numbers with libphonenumber and remembers the region of the
 * last valid number in savedRegion, which getDefaultFormat then offers. parse returns a private
 * Msisdn value holding the same number in several forms. getSupportedFormats lists every region
 * libphonenumber supports, sorted by code. savedRegion lives in the singleton, so a successful
 * parse anywhere changes the default country for the next caller.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * The default MsisdnParser: libphonenumber checks the number for its region and it is kept as the
 * saved region (offered first in the country list) until the next number that parses.
 */
public final class MsisdnParserProvider implements MsisdnParser {

    private static final MsisdnParserProvider INSTANCE = new MsisdnParserProvider();

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private String savedRegion;

    public static MsisdnParser getInstance() {
        return INSTANCE;
    }

    @Override
    public MsisdnInput parse(String mobileNumber) {
        // With no region, libphonenumber accepts only numbers written in international form with a
        // leading plus; anything else throws NumberParseException and ends as null.
        return parse(mobileNumber, null);
    }

    @Override
    public MsisdnInput parse(String number, String countryCode) {
        if (number == null) {
            return null;
        }
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(number, countryCode);
            // A number can parse and still not be valid for its region. Such a number returns null
            // and leaves savedRegion as it was.
            if (!phoneNumberUtil.isValidNumber(phoneNumber)) {
                return null;
            }
            savedRegion = phoneNumberUtil.getRegionCodeForNumber(phoneNumber);
            String e164 = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            // For "+4791234567", if it is valid, E.164 is "+4791234567". That gives msisdn
            // "4791234567" (the plus removed), countryCode "+47" and number "91234567".
            return new Msisdn(e164.substring(1), e164, "+" + phoneNumber.getCountryCode(),
                    String.valueOf(phoneNumber.getNationalNumber()));
        } catch (NumberParseException e) {
            return null;
        }
    }

    @Override
    public List<MsisdnFormat> getSupportedFormats() {
        List<String> regions = new ArrayList<>(phoneNumberUtil.getSupportedRegions());
        // Sorting by region code gives the spinner a stable order, e.g. "AD" before "AE".
        Collections.sort(regions);
        List<MsisdnFormat> formats = new ArrayList<>();
        for (String region : regions) {
            formats.add(new MsisdnFormat(region));
        }
        return formats;
    }

    @Override
    public MsisdnFormat getDefaultFormat() {
        // The device locale's country is used only until some number has parsed.
        if (savedRegion != null) {
            return new MsisdnFormat(savedRegion);
        }
        return new MsisdnFormat(Locale.getDefault().getCountry());
    }

    /** A parsed number: digits with the country code for the API, and its E.164 form to store. */
    private static final class Msisdn implements MsisdnInput {
        private final String msisdn;
        private final String mobileNumber;
        private final String countryCode;
        private final String number;

        Msisdn(String msisdn, String mobileNumber, String countryCode, String number) {
            this.msisdn = msisdn;
            this.mobileNumber = mobileNumber;
            this.countryCode = countryCode;
            this.number = number;
        }

        @Override
        public String getCountryCode() {
            return countryCode;
        }

        @Override
        public String getNumber() {
            return number;
        }

        @Override
        public String getMsisdn() {
            return msisdn;
        }

        @Override
        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
