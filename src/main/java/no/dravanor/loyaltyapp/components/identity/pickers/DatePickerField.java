/*
 * Date field that opens either a spinner-style DatePickerDialogFragment or a calendar
 * DatePickerFragment, chosen by the useSpinner flag given at construction. Both are shown under
 * one tag, which findExistingDialog uses to find the dialog again after recreation.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

import no.dravanor.loyaltyapp.components.identity.pickers.datepicker.DatePickerDialogFragment;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatter;

public class DatePickerField extends AbstractPickerField<Date> implements PickerInput<Date> {

  private Calendar minDate;
  private Calendar maxDate;
  private String pattern;
  private boolean useSpinner;

  public DatePickerField(final String fieldName,
                         final Formatter<Date> formatter,
                         final String pattern,
                         final boolean useSpinner) {

    super(fieldName, formatter);
    this.pattern = pattern;
    this.useSpinner = useSpinner;
  }

  @Override
  protected PickerDialog<Date> findExistingDialog() {
    return (PickerDialog<Date>) fragmentManager.findFragmentByTag("fragment.date_picker");
  }

  /**
   * Applies only to dialogs created afterwards; a null bound leaves that side open in
   * DatePickerFragment.
   */
  public void setRange(final Calendar minDate, final Calendar maxDate) {
    this.minDate = minDate;
    this.maxDate = maxDate;
  }

  @Override
  protected PickerDialog<Date> createDialog(final String fieldName, final Date value) {
    final DialogFragment dialogFragment;
    final PickerDialog<Date> dialog;

    if (useSpinner) {
      final DatePickerDialogFragment dialogSpinnerFragment;
      // The spinner variant gets only maxDate, plus a flag for whether the pattern starts with
      // "MM/dd"; pattern must be non-null on this path.
      dialogSpinnerFragment = DatePickerDialogFragment.newInstance(fieldName, value, this.maxDate, this.pattern.startsWith("MM/dd"));
      dialogFragment = dialogSpinnerFragment;
      dialog = dialogSpinnerFragment;
    } else {
      final DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(fieldName, value, minDate, maxDate);
      dialogFragment = datePickerFragment;
      dialog = datePickerFragment;
    }

    // The tag must match the one findExistingDialog looks up.
    dialogFragment.show(fragmentManager, "fragment.date_picker");
    return dialog;
  }

}
