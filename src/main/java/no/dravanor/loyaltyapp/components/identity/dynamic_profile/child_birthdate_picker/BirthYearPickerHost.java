/*
 * Implemented by screens that can open a birth-year picker dialog for a field and return it.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerDialog;

public interface BirthYearPickerHost {
    PickerDialog<Integer> showBirthYearPicker(String fieldName, int [] values);
}
