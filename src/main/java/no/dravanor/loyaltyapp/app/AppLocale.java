/*
 * Process-wide mutable locale, English (Great Britain) by default, applied and read by App.
 */
package no.dravanor.loyaltyapp.app;

import java.util.Locale;

public class AppLocale {
    public static Locale locale = new Locale("en", "GB");
}
