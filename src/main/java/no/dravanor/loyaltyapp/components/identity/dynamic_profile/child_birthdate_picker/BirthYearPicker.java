/*
 * Shows a list of years in a NumberPicker as labels over the indices 0 to n-1, so a caller maps
 * the selected value back into its own array.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** Number picker over a given list of years: its value is the index of the shown year. */
public class BirthYearPicker extends NumberPicker {

    public BirthYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With wrapping off, scrolling stops at the last year instead of jumping back to the
        // first.
        setWrapSelectorWheel(false);
        // Keeps the inner edit field from taking focus, so years are chosen by scrolling rather
        // than typing.
        setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the given years, the first one selected. */
    public void setYears(int[] years) {
        String[] labels = new String[years.length];
        for (int i = 0; i < years.length; i++) {
            labels[i] = String.valueOf(years[i]);
        }
        // The old labels go first, so the new range never exceeds them.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty array gives the range 0..0 with no labels; a three-year array gives 0..2.
        setMaxValue(Math.max(0, years.length - 1));
        setDisplayedValues(labels.length == 0 ? null : labels);
        setValue(0);
    }
}
