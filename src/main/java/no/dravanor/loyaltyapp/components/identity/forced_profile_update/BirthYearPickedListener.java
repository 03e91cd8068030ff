/*
 * Receives the year chosen in the birth-year dialog and sets it, under the fixed key
 * child_birth_years, on the page currently shown in the activity's pager, ignoring the dialog's
 * key. The value is cast to Integer and the page to ProfileUpdateFragment.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;

final class BirthYearPickedListener implements ValueListener {
    private final ProfileUpdateActivity activity;

    private BirthYearPickedListener(ProfileUpdateActivity activity) {

        this.activity = activity;
    }

    public static ValueListener create(ProfileUpdateActivity activity) {
        return new BirthYearPickedListener(activity);
    }

    @Override
    public void onValueSelected(Object value, String key) {
        ((ProfileUpdateFragment) activity.pagerAdapter.getCachedFragment(activity.pager.getCurrentItem()))
                .setPickerValue((Integer) value, "child_birth_years");
    }
}
