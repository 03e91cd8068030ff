/*
 * Formats a phone number string with libphonenumber, taking the region from the injected locale's
 * country and the output style from the injected format. Input that cannot be parsed is logged and
 * passed through a localized fallback template instead.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import java.util.Arrays;
import java.util.Locale;

public final class PhoneNumberFormatter {
    private final Context context;
    private final com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil;
    private final com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat;
    private final Locale locale;

    public PhoneNumberFormatter(Context context, com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat, Locale locale) {
        this.context = context;
        this.phoneUtil = phoneUtil;
        this.phoneNumberFormat = phoneNumberFormat;
        this.locale = locale;
    }

    public final String format(String input) {
        String string;
        try {
            // A parse failure throws NumberParseException, which the catch turns into the
            // fallback, so unparseable input still yields a string rather than an exception.
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number = phoneUtil.parse(input, this.locale.getCountry());
            string = phoneUtil.format(number, phoneNumberFormat);
        } catch (com.google.i18n.phonenumbers.NumberParseException exception) {
            timber.log.Timber.e(exception, "Failed to parse phone number");

            String format = context.getString(R.string.shops_list_phone_number);
            // The copied array holds only the input, so the template receives it as its single
            // argument.
            string = String.format(format, Arrays.copyOf(new Object[]{input}, 1));
        }

        return string;
    }
}
