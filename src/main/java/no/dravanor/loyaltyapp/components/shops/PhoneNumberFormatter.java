package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import java.util.Arrays;
import java.util.Locale;

/**
 * Formats a phone number for the locale's country, falling back to a localized template around the
 * raw input when parsing fails.
 */
public final class PhoneNumberFormatter {
    private final Context context;
    private final e.b.a.a.i_2 phoneUtil;
    private final e.b.a.a.i_2.b_2 phoneNumberFormat;
    private final Locale locale;

    public PhoneNumberFormatter(Context context, e.b.a.a.i_2 phoneUtil, e.b.a.a.i_2.b_2 phoneNumberFormat, Locale locale) {
        this.context = context;
        this.phoneUtil = phoneUtil;
        this.phoneNumberFormat = phoneNumberFormat;
        this.locale = locale;
    }

    public final String format(String input) {
        String string;
        try {
            // The country of the locale is the region used to read numbers given without a country
            // code.
            e.b.a.a.n number = phoneUtil.H(input, this.locale.getCountry());
            string = phoneUtil.k(number, phoneNumberFormat);
        } catch (e.b.a.a.h_2 exception) {
            m.a.a_2.f(exception, "Failed to parse phone number");

            // The fallback fills the string resource's single placeholder with the unformatted
            // input.
            String format = context.getString(R.string.shops_list_phone_number);
            string = String.format(format, Arrays.copyOf(new Object[]{input}, 1));
        }

        return string;
    }
}
