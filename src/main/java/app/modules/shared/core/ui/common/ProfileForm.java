/*
 * Stateless string helpers behind a private constructor.
 */
package app.modules.shared.core.ui.common;

import java.util.Locale;

/**
 * Formats names shown in forms and lists.
 */
public final class ProfileForm {

    private ProfileForm() {
    }

    /**
     * A day name as a label: first letter upper-cased ("mandag" gives "Mandag"); null and ""
     * come back unchanged.
     */
    public static String formatDayName(String dayName) {
        if (dayName == null || dayName.isEmpty()) {
            return dayName;
        }
        // Upper-casing uses the device locale, so under Turkish "ikke" gives "İkke"; the rest is
        // left alone, so "mANDAG" gives "MANDAG".
        return dayName.substring(0, 1).toUpperCase(Locale.getDefault()) + dayName.substring(1);
    }
}
