/*
 * The onboarding screen contract: geofencing view operations plus a completion signal.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import app.ui.base.MvpView;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingView;

public interface OnboardingView extends MvpView, GeofencingView {
    void showCompleted();
}
