/*
 * Click listener that forwards taps on the skip button to the ProfilePropertyFragment it was
 * created for.
 */
package no.dravanor.loyaltyapp.components.identity.profile.ui;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    private final ProfilePropertyFragment fragment;

    private SkipClickListener(ProfilePropertyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Keeps a strong reference to the fragment for as long as the view holds this listener.
        fragment.onSkipClicked();
    }

    public static View.OnClickListener create(ProfilePropertyFragment fragment) {
        return new SkipClickListener(fragment);
    }
}
