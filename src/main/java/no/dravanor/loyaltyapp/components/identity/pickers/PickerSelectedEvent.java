/*
 * Data holder posted by PickerFieldClickListener on each click. Its public fields carry the
 * field's name, current value and options as set in the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public class PickerSelectedEvent {

	public String name;
	public String value;
	public List<ProfileEntry> options;

	public PickerSelectedEvent(String name, String value, List<ProfileEntry> options) {
		this.name = name;
		this.value = value;
		this.options = options;
	}
}
