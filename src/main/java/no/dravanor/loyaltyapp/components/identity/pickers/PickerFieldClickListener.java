/*
 * Binds a view's click to posting a PickerSelectedEvent on the default EventBus. The event carries
 * the field name given at construction, which getKey also returns, together with the current value
 * and the option list, so a subscriber can open a picker.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public class PickerFieldClickListener implements ClickTarget {

	String name;
	String value;
	List<ProfileEntry> options;

	public PickerFieldClickListener(String name, String value, List<ProfileEntry> options) {
		this.name = name;
		this.value = value;
		this.options = options;
	}

	@Override
	public void bindClick(View button) {
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// publish event that someone clicked picker field
		org.greenrobot.eventbus.EventBus.getDefault().post(new PickerSelectedEvent(getKey(), value, options));
	}

	@Override
	public String getKey() {
        return name;
	}
}
