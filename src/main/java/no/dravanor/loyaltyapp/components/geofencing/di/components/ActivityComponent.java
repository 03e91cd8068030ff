/*
 * Declares what an activity-level geofencing graph hands out: two presenters through getters, and
 * field injection for the two geofencing activities.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.components;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.GeofencingOnboardingActivity;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPresenter;

/**
 * Graph of one geofencing screen: its presenters and the activities' injection.
 */
public interface ActivityComponent {
    GeofencingPresenter getGeofencingPresenter();

    OnboardingPresenter getOnboardingPresenter();

    /**
     * Fills the activity's injectable members, so call it before the activity reads any of them.
     */
    void inject(GeofencingOnboardingActivity geofencingOnboardingActivity);

    void inject(GeofencingActivity geofencingActivity);
}
