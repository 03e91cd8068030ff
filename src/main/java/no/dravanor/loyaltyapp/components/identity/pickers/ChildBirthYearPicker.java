/*
 * Year wheel whose values run from 2000 to the year after the current one, with the last slot
 * showing a string resource instead of a number.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.StringRes;

public class ChildBirthYearPicker extends NumberPicker {
  public static final int CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR);
  public static final int NEXT_YEAR = CURRENT_YEAR + 1;

  public ChildBirthYearPicker(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    configureRange();
  }

  private String[] buildYearValues() {
    final List<String> yearValues = new ArrayList<>();
    for (int i = 2000; i <= CURRENT_YEAR; i++) {
      yearValues.add(String.valueOf(i));
    }

    // With current year Y the list holds 2000..Y, which is Y-1999 labels, plus this one for Y-1998
    // in all. That matches the Y-1998 values of the range 2000..Y+1, so value Y+1 shows this
    // label.
    yearValues.add(getContext().getString(StringRes.child_birth_year_undefined));

    final String[] array = new String[yearValues.size()];
    return yearValues.toArray(array);
  }

  protected void configureRange() {
    setMinValue(NEXT_YEAR >= 2000 ? 2000 : NEXT_YEAR);
    // NEXT_YEAR is always CURRENT_YEAR + 1, so the maximum is NEXT_YEAR.
    setMaxValue(NEXT_YEAR <= CURRENT_YEAR ? CURRENT_YEAR : NEXT_YEAR);
    setWrapSelectorWheel(false);
    // Blocking descendant focus keeps the wheel's inner text box from taking typed input.
    setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    setDisplayedValues(buildYearValues());
  }
}
