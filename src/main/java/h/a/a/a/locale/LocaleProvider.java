/*
 * Single-method source of a Locale for code that needs one.
 */
package h.a.a.a.locale;

import java.util.Locale;

public interface LocaleProvider {
    Locale getLocale();
}
