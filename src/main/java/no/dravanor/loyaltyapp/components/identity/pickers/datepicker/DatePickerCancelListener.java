/*
 * Adapts the picker's cancel callback. forDialog wraps a DatePickerDialogFragment, and onCanceled
 * dismisses that fragment, closing the picker without reporting any value.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.datepicker;

final class DatePickerCancelListener implements TimePickerView.OnCancelListener {

	@Override
	public void onCanceled() {
		this.dialog.dismiss();
	}

	private final DatePickerDialogFragment dialog;

	private DatePickerCancelListener(DatePickerDialogFragment dialog) {
		this.dialog = dialog;
	}

	public static TimePickerView.OnCancelListener forDialog(DatePickerDialogFragment dialog) {
		return new DatePickerCancelListener(dialog);
	}

}
