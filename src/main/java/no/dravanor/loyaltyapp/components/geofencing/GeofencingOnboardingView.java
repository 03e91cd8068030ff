/*
 * View contract for the onboarding screen. It adds enabled and disabled display states to the
 * permission handling of GeofencingView.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import app.ui.base.MvpView;

/**
 * Geofencing onboarding view
 */
public interface GeofencingOnboardingView extends GeofencingView, MvpView {
    void showEnabledState();

    void showDisabledState();
}
