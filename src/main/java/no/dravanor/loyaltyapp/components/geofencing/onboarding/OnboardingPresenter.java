/*
 * Drives the geofencing onboarding screen. Attaching the view marks onboarding as seen, and the
 * enable button walks the user through location permission, then background permission. Once both
 * are granted, geofencing is switched on in storage, reported to analytics and refreshed. Both
 * buttons stamp CheckIfEnabledPersistence, and detaching flushes analytics.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import app.tracker.events.GeofenceTracker;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRefresher;
import no.dravanor.loyaltyapp.components.geofencing.persistence.CheckIfEnabledPersistence;

public final class OnboardingPresenter extends BasePresenter<OnboardingView> {
    private final CheckIfEnabledPersistence checkIfEnabledPersistence;
    private final GeofenceTracker analytics;
    private final GeofencingRefresher geofencingOrchestrator;
    private final OnboardingPersistence statePersistence;
    private final GeofenceStorage storage;

    public OnboardingPresenter(GeofenceStorage geofenceStorage, GeofencingRefresher geofencingRefresher, GeofenceTracker geofenceTracker, OnboardingPersistence onboardingPersistence, CheckIfEnabledPersistence checkIfEnabledPersistence) {
        Intrinsics.checkNotNullParameter(geofenceStorage, "storage");
        Intrinsics.checkNotNullParameter(geofencingRefresher, "geofencingOrchestrator");
        Intrinsics.checkNotNullParameter(geofenceTracker, "analytics");
        Intrinsics.checkNotNullParameter(onboardingPersistence, "statePersistence");
        Intrinsics.checkNotNullParameter(checkIfEnabledPersistence, "checkIfEnabledPersistence");
        this.storage = geofenceStorage;
        this.geofencingOrchestrator = geofencingRefresher;
        this.analytics = geofenceTracker;
        this.statePersistence = onboardingPersistence;
        this.checkIfEnabledPersistence = checkIfEnabledPersistence;
    }

    /**
     * The view shows the enabled state first, then storage is set to enabled before refresh()
     * runs.
     */
    private final void enableGeofencing() {
        OnboardingView onboardingView = (OnboardingView) getView();
        if (onboardingView != null) {
            onboardingView.showGeofencingEnabled();
        }
        this.storage.setEnabled(true);
        this.analytics.onGeofencingEnabled();
        this.geofencingOrchestrator.refresh();
        ((OnboardingView) getView()).showCompleted();
    }

    @Override
    public void onResume() {
        // On each resume with a view, this finishes enabling once both permissions are granted. It
        // also reruns enableGeofencing on every resume while both stay granted.
        if (getView() != null) {
            if (((OnboardingView) getView()).isLocationPermissionGranted() && ((OnboardingView) getView()).isBackgroundPermissionGranted()) {
                enableGeofencing();
            }
        }
    }

    @Override
    public void attachView(OnboardingView onboardingView) {
        Intrinsics.checkNotNullParameter(onboardingView, "view");
        super.attachView(onboardingView);
        // Marked seen as soon as the screen attaches, so the router skips onboarding next time
        // even if the user leaves without choosing.
        this.statePersistence.markSeen();
    }

    public final void onEnableClicked() {
        if (getView() != null) {
            // The check is recorded before permission handling, so a tap counts even if the user
            // then denies a permission.
            this.checkIfEnabledPersistence.recordCheck();
            if (!((OnboardingView) getView()).isLocationPermissionGranted()) {
                ((OnboardingView) getView()).requestLocationPermission();
            } else if (!((OnboardingView) getView()).isBackgroundPermissionGranted()) {
                // Reached only with location already granted; background permission is requested
                // as the second step.
                OnboardingView onboardingView = (OnboardingView) getView();
                if (onboardingView != null) {
                    onboardingView.requestBackgroundPermission();
                }
            } else {
                enableGeofencing();
            }
        }
    }

    public final void onSkipClicked() {
        // Skipping records the check too but leaves storage untouched, so geofencing stays as it
        // was.
        this.checkIfEnabledPersistence.recordCheck();
        OnboardingView onboardingView = (OnboardingView) getView();
        if (onboardingView != null) {
            onboardingView.showCompleted();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Runs after the view reference is dropped, so tracker events from this screen are flushed
        // when it detaches.
        this.analytics.flush();
    }
}
