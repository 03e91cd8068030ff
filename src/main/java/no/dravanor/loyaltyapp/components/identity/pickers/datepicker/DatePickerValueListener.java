/*
 * Adapts the picker's selection callback to the fragment's ValueListener. onTimeSelect passes the
 * chosen date together with the field name stored in the fragment's arguments, and only after that
 * call does it dismiss the fragment.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.datepicker;

import android.view.View;

import java.util.Date;

final class DatePickerValueListener implements TimePickerView.OnTimeSelectListener {

	@Override
	public void onTimeSelect(Date date, View v) {
		this.fragment.listener.onValueSelected(date, this.fragment.getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_NAME"));
		this.fragment.dismiss();
	}

	private final DatePickerDialogFragment fragment;

	private DatePickerValueListener(DatePickerDialogFragment fragment) {
		this.fragment = fragment;
	}

	public static TimePickerView.OnTimeSelectListener forFragment(DatePickerDialogFragment fragment) {
		return new DatePickerValueListener(fragment);
	}

}
