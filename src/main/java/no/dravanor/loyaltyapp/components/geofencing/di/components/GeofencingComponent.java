/*
 * Declares what the app-wide geofencing graph exposes. Child components such as
 * ActivityComponentImpl pull shared geofencing services through these getters. It also offers
 * members injection for a boot receiver and a transition job service, which it does not construct
 * itself.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.components;

import app.tracker.events.GeofenceTracker;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.BootCompletedReceiver;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionsJobIntentService;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRefresher;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingIntentRouter;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.persistence.CheckIfEnabledPersistence;

public interface GeofencingComponent {
    GeofencingConfig getConfig();

    CheckIfEnabledPersistence getCheckEnabledPersistence();

    OnboardingIntentRouter getRouter();

    /**
     * Returns the GeofencingRefresher; child components use it as their refresher dependency.
     */
    GeofencingRefresher getOrchestrator();

    OnboardingPersistence getOnboardingPersistence();

    GeofenceStorage getStorage();

    /**
     * Returns the GeofenceTracker used for geofencing analytics events.
     */
    GeofenceTracker getAnalytics();

    void inject(BootCompletedReceiver bootCompletedReceiver);

    void inject(GeofenceTransitionsJobIntentService geofenceTransitionsJobIntentService);
}
