package no.dravanor.loyaltyapp.components.identity.msisdn;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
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

    /** The countries a number can be entered for: every region libphonenumber knows, by name. */
    default List<MsisdnFormat> getSupportedFormats() {
        List<MsisdnFormat> formats = new ArrayList<>();
        for (String region : new TreeSet<>(PhoneNumberUtil.getInstance().getSupportedRegions())) {
            formats.add(new MsisdnFormat(region));
        }
        return formats;
    }

    /** The country preset for entry: the last parsed number's region, else the device's. */
    default MsisdnFormat getDefaultFormat() {
        String region = getSavedRegion();
        return new MsisdnFormat(region != null ? region : Locale.getDefault().getCountry());
    }
}
