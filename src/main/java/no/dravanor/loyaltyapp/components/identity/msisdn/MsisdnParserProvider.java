package no.dravanor.loyaltyapp.components.identity.msisdn;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * The default MsisdnParser: libphonenumber checks the number for its region and it is kept as the
 * saved number and region until the next number that parses.
 */
public final class MsisdnParserProvider implements MsisdnParser {

    private static final MsisdnParserProvider INSTANCE = new MsisdnParserProvider();

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private String savedNumber;
    private String savedRegion;

    public static MsisdnParser getInstance() {
        return INSTANCE;
    }

    @Override
    public MsisdnInput parse(String mobileNumber) {
        return parse(mobileNumber, null);
    }

    @Override
    public MsisdnInput parse(String number, String countryCode) {
        if (number == null) {
            return null;
        }
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(number, countryCode);
            if (!phoneNumberUtil.isValidNumber(phoneNumber)) {
                return null;
            }
            savedNumber = String.valueOf(phoneNumber.getNationalNumber());
            savedRegion = phoneNumberUtil.getRegionCodeForNumber(phoneNumber);
            String e164 = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            return new Msisdn(e164.substring(1), e164, "+" + phoneNumber.getCountryCode(), savedNumber);
        } catch (NumberParseException e) {
            return null;
        }
    }

    @Override
    public String getSavedNumber() {
        return savedNumber;
    }

    @Override
    public String getSavedRegion() {
        return savedRegion;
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
