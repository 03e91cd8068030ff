/*
 * Click handler for the first page's continue button that posts a ProfileUpdateStartEvent on the
 * fragment's event bus, so the bus must already be injected.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.view.View;

final class FirstPageClickListener implements View.OnClickListener {
    private final FirstPageFragment fragment;

    private FirstPageClickListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FirstPageFragment fragment) {
        return new FirstPageClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.eventBus.post(new ProfileUpdateStartEvent());
    }
}
