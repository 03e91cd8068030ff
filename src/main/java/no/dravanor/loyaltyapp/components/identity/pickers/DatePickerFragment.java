/*
 * Calendar-style date dialog for one field, configured through its argument Bundle so the setup
 * survives recreation. newInstance stores the field name, the value and optional bounds as
 * yyyy-MM-dd strings. onCreateDialog parses them back, shifts each by two hours and uses them for
 * the start date and limits. A chosen date goes to the listener together with the field name.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.resources.ThemedTextHelper;

public class DatePickerFragment extends DialogFragment implements PickerDialog<Date>,
    DatePickerDialog.OnDateSetListener {

  /**
   * Keeping only year, month and day means any time of day is lost when a value passes through the
   * arguments.
   */
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  private static final String FIELD_NAME = "no.dravanor.loyaltyapp.core.getting_started.FIELD_NAME";
  private static final String FIELD_VALUE = "no.dravanor.loyaltyapp.core.getting_started.FIELD_VALUE";
  private static final String FIELD_MIN_VALUE =
      "no.dravanor.loyaltyapp.core.getting_started.FIELD_MIN_VALUE";
  private static final String FIELD_MAX_VALUE =
      "no.dravanor.loyaltyapp.core.getting_started.FIELD_MAX_VALUE";
  /**
   * Not kept with the fragment's state; a field re-sets it through attach after recreation.
   */
  private ValueListener<Date> listener;

  public static DatePickerFragment newInstance(final String field,
                                               final Date value,
                                               final Calendar minValue,
                                               final Calendar maxValue) {
    final DatePickerFragment fragment = new DatePickerFragment();
    final Bundle args = new Bundle();
    args.putString(FIELD_NAME, field);
    if (value != null) {
      args.putString(FIELD_VALUE, DATE_FORMAT.format(value));
    }

    if (minValue != null) {
      args.putString(FIELD_MIN_VALUE, DATE_FORMAT.format(minValue.getTime()));
    }

    if (maxValue != null) {
      args.putString(FIELD_MAX_VALUE, DATE_FORMAT.format(maxValue.getTime()));
    }

    fragment.setArguments(args);
    return fragment;
  }

  private DatePickerDialog createDatePickerDialog(final Calendar calendar) {
    final int year = calendar.get(Calendar.YEAR);
    final int month = calendar.get(Calendar.MONTH);
    final int day = calendar.get(Calendar.DAY_OF_MONTH);
    // Create a new instance of DatePickerDialog and return it
    return new DatePickerDialog(getActivity(), this, year, month, day);
  }

  /**
   * A stored day parses to local midnight and comes back as 02:00 of that day. On a parse failure
   * the trace is printed and the current time is returned.
   */
  private Calendar parseCalendar(final String dateString) {
    final Calendar c = Calendar.getInstance();
    try {
      c.setTime(DATE_FORMAT.parse(dateString));
      c.setTimeInMillis(c.getTimeInMillis() + (2 * 60 * 60 * 1000)); // added 2 hours
    } catch (final ParseException e) {
      e.printStackTrace();
    }
    return c;
  }

  private void applyMinDate(final DatePickerDialog dialog, final Calendar minDate) {
    dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
  }

  private void applyMaxDate(final DatePickerDialog dialog, final Calendar maxDate) {
    dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
  }

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    // Use the current date as the default date in the picker
    final Calendar c = Calendar.getInstance();
    final String aDate = getArguments().getString(FIELD_VALUE);
    // Without a stored value the picker opens on today.
    final Calendar calendar = aDate != null ? parseCalendar(aDate) : c;
    final DatePickerDialog dialog = createDatePickerDialog(calendar);
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(final DialogInterface dialogInterface) {
        ThemedTextHelper.applyToDialog(dialog);
      }
    });

    // Bounds are shifted the same way and applied to the inner DatePicker.
    final String maxValue = getArguments().getString(FIELD_MAX_VALUE);
    if (maxValue != null) {
      applyMaxDate(dialog, parseCalendar(maxValue));
    }

    final String minValue = getArguments().getString(FIELD_MIN_VALUE);
    if (minValue != null) {
      applyMinDate(dialog, parseCalendar(minValue));
    }

    return dialog;
  }

  @Override
  public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
    final Calendar c = Calendar.getInstance();
    // Time of day is set to midnight in the default time zone.
    c.set(year, month, day, 0, 0, 0);
    // While no listener is set, for instance after the field's onPause, the chosen date is
    // dropped.
    if (listener != null) {
      listener.onValueSelected(c.getTime(), getArguments().getString(FIELD_NAME));
    }
  }

  @Override
  public void setListener(final ValueListener<Date> listener) {
    this.listener = listener;
  }

}
