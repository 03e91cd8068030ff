/*
 * Passes the value chosen in a picker, and the name of its field, to the static
 * ProfileActivity.handlePickerValue for the activity given to create.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;

/**
 * Simple lambda implementation
 */
final class ProfilePickerListener implements ValueListener<Integer> {

    private final ProfileActivity activity;

    private ProfilePickerListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Integer value, String fieldName) {
        ProfileActivity.handlePickerValue(activity, value, fieldName);
    }

    public static ValueListener<Integer> create(ProfileActivity activity) {
        return new ProfilePickerListener(activity);
    }
}
