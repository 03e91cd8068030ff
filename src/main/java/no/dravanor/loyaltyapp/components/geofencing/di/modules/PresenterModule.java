/*
 * Builds the geofencing and onboarding presenters with plain constructor calls and caches nothing,
 * so each call returns a new presenter. Both presenters get the same storage, refresher, tracker
 * and enabled-state persistence they are given, and the onboarding presenter also gets the
 * onboarding persistence.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import app.tracker.events.GeofenceTracker;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRefresher;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.persistence.CheckIfEnabledPersistence;

/**
 * Builds the presenters of the geofencing and onboarding screens.
 */
public class PresenterModule {
    /**
     * The arguments go to the constructor in the order they arrive, so a change to the presenter's
     * constructor has to be made here too.
     */
    GeofencingPresenter provideGeofencingPresenter(GeofenceStorage storage, GeofencingRefresher refresher, GeofenceTracker tracker, CheckIfEnabledPersistence checkIfEnabledPersistence) {
        return new GeofencingPresenter(storage, refresher, tracker, checkIfEnabledPersistence);
    }

    /**
     * The onboarding persistence goes fourth, between the tracker and the enabled-state
     * persistence, matching OnboardingPresenter's constructor.
     */
    OnboardingPresenter provideOnboardingPresenter(GeofenceStorage storage, GeofencingRefresher refresher, GeofenceTracker tracker, OnboardingPersistence onboardingPersistence, CheckIfEnabledPersistence checkIfEnabledPersistence) {
        return new OnboardingPresenter(storage, refresher, tracker, onboardingPersistence, checkIfEnabledPersistence);
    }
}
