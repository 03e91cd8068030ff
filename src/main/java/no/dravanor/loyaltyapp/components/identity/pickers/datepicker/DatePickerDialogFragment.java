/*
 * Shows a wheel date picker in a dialog fragment and reports the chosen date to a ValueListener.
 * newInstance stores the field name and the optional current and maximum dates as yyyy-MM-dd
 * strings in the arguments bundle. onCreateView inflates the layout; onActivityCreated then finds
 * the picker container in it and calls setupPicker. setupPicker builds a TimePickerView whose
 * range runs from 1900-01-01 to the maximum date. A selection goes through DatePickerValueListener
 * to the listener field and a cancel through DatePickerCancelListener, and both paths dismiss the
 * fragment.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.datepicker;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerDialog;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;

public class DatePickerDialogFragment extends DialogFragment implements PickerDialog<Date> {

    /**
     * One pattern serves newInstance, setupPicker and parseToCalendar, so argument strings are
     * written and read the same way; Locale.US keeps the text independent of the device locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static DatePickerDialogFragment newInstance(String fieldName, Date date, Calendar maxCalendar, boolean showOnlyYear) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_NAME", fieldName);

        // A null date or maxCalendar leaves its key out of the bundle, so setupPicker reads null
        // for it.
        if (date != null) {
            arguments.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_VALUE", DATE_FORMAT.format(date));
        }

        if (maxCalendar != null) {
            arguments.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_MAX_VALUE", DATE_FORMAT.format(maxCalendar.getTime()));
        }

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Package-private so that DatePickerValueListener can call it. It must be set through
     * setListener before a date is selected, because onTimeSelect calls it without a null check.
     */
    ValueListener<Date> listener;
    private View view;
    private FrameLayout container;
    private TimePickerView picker;

    public DatePickerDialogFragment() {
        super();
    }

    private void setupPicker() {
        TimePickerView.Builder dateBuilder = new TimePickerView.Builder(this.getActivity(), DatePickerValueListener.forFragment(this), DatePickerCancelListener.forDialog(this));
        dateBuilder.setLabels("", "", "", "", "", "");
        dateBuilder.setDividerType(Color.DKGRAY);
        dateBuilder.setItemTextSize(26);
        dateBuilder.setDividerColorText(getString(StringRes.identity_date_wheel_picker_cancel));
        dateBuilder.setSubmitText(getString(StringRes.identity_date_wheel_picker_confirm));
        dateBuilder.setDecorView(this.container);
        dateBuilder.setTextColor(Color.BLACK);
        dateBuilder.setBackgroundColor(Color.BLACK);
        dateBuilder.setDividerType(0);

        String fieldValue = getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_VALUE");
        String maxFieldValue = getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_MAX_VALUE");
        // The range start is fixed at 1900-01-01. A missing max value makes parseToCalendar return
        // the current time, so the range then ends now.
        dateBuilder.setRangeDate(parseToCalendar("1900-01-01"), parseToCalendar(maxFieldValue));
        if (fieldValue != null) {
            try {
                final Date date = DATE_FORMAT.parse(fieldValue);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Adds 7,200,000 ms (two hours). For example, "2001-05-10" parsed to local
                // midnight becomes 02:00 that day and is formatted back to "2001-05-10";
                // parseToCalendar then parses that string again and sets the calendar to 02:00.
                calendar.setTimeInMillis(calendar.getTimeInMillis() + 1000 * 60 * 60 * 2);
                final Date time = calendar.getTime();
                fieldValue = DATE_FORMAT.format(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            dateBuilder.setDate(parseToCalendar(fieldValue));
        } else {
            // With no current value, the wheel starts at the maximum date, or at now when that is
            // missing too.
            dateBuilder.setDate(parseToCalendar(maxFieldValue));
        }

        // The picker is built, set non-cyclic, and shown in the view with id wheel_picker_view,
        // which is looked up through the activity rather than this fragment's view.
        picker = dateBuilder.build();
        picker.setCyclic(false);
        picker.show(getActivity().findViewById(no.dravanor.loyaltyapp.components.identity.ViewIds.wheel_picker_view), false);
    }

    private Calendar parseToCalendar(String input) {
        Calendar cal = Calendar.getInstance();
        // A null input returns the current time without the two-hour shift.
        if (input == null) {
            return cal;
        }
        try {
            cal.setTime(DATE_FORMAT.parse(input));
            // The same two-hour shift as in setupPicker; a date string parsed to midnight lands at
            // 02:00 that day.
            cal.setTimeInMillis(cal.getTimeInMillis() + 1000 * 60 * 60 * 2);
        } catch (ParseException e) {
            // On a parse failure, as with a null max value above, the calendar stays at the current
            // time, so the range end and initial date fall back to now.
            e.printStackTrace();
        }
        return cal;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // container must be found before setupPicker runs, because setupPicker hands it to
        // setDecorView. onCreateView has already set view by the time this method runs.
        this.container = this.view.findViewById(no.dravanor.loyaltyapp.components.identity.ViewIds.wheel_picker_view);
        this.setupPicker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the view is kept so that onActivityCreated can search it.
        this.view = inflater.inflate(LayoutRes.fragment_wheel_picker, null);
        return this.view;
    }

    @Override
    public void setListener(ValueListener<Date> listener) {
        this.listener = listener;
    }

}
