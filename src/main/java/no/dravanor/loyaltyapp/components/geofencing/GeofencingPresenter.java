/*
 * Drives the geofencing on/off switch. setGeofencingEnabled checks the location permission and
 * then the background one before it stores the new state, updates the view, reports to analytics,
 * and starts or stops monitoring through the refresher. onResume enables geofencing whenever both
 * checks pass. refreshViewState copies the stored flag onto the view.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRefresher;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.BasePresenter;
import no.dravanor.loyaltyapp.components.geofencing.persistence.CheckIfEnabledPersistence;
import app.tracker.events.GeofenceTracker;

/**
 * Presenter that enables or disables geofencing
 */
public final class GeofencingPresenter extends BasePresenter<GeofencingOnboardingView> {
    private final GeofenceStorage storage;
    private final GeofencingRefresher geofencingOrchestrator;
    private final GeofenceTracker analytics;
    private final CheckIfEnabledPersistence checkIfEnabledPersistence;

    public GeofencingPresenter(
            GeofenceStorage storage,
            GeofencingRefresher geofencingOrchestrator,
            GeofenceTracker analytics,
            CheckIfEnabledPersistence checkIfEnabledPersistence) {
        super();
        this.storage = storage;
        this.geofencingOrchestrator = geofencingOrchestrator;
        this.analytics = analytics;
        this.checkIfEnabledPersistence = checkIfEnabledPersistence;
    }

    /**
     * Refreshes the current view state
     */
    public final void refreshViewState() {
        if(!this.hasView()) {
            return;
        }

        // Reads the persisted flag, so the view reflects storage, not an earlier in-memory choice.
        boolean isEnabled = storage.isEnabled();
        this.setViewEnabled(isEnabled);
    }

    /**
     * Enables or disables geofencing.
     *
     * @param isEnabled <code>true</code> is geofencing has to be enabled, <code>false</code> otherwise
     */
    public final void setGeofencingEnabled(boolean isEnabled) {
        // Without a view nothing changes, not even storage.
        if(getView() == null) {
            return;
        }

        if(isEnabled) {
            // The location permission is checked first. If it is missing, the view is asked to
            // request it and the method returns with storage untouched. Example: enabling with no
            // permissions only triggers requestLocationPermission.
            if(!((GeofencingView)this.getView()).isLocationPermissionGranted()) {
                GeofencingView view = (GeofencingView) this.getView();
                if(view != null) {
                    view.requestLocationPermission();
                }
                return;
            }
        }

        if(isEnabled) {
            // Reached only after the location permission is granted. A missing background grant is
            // likewise requested, and the method returns.
            if(!((GeofencingView)this.getView()).isBackgroundPermissionGranted()) {
                GeofencingView view = (GeofencingView) this.getView();
                if(view != null) {
                    view.requestBackgroundPermission();
                }
                return;
            }
        }

        // Disabling skips both permission checks and always reaches this point.
        storage.setEnabled(isEnabled);
        setViewEnabled(isEnabled);
        if(isEnabled) {
            GeofencingView view = (GeofencingView) getView();
            if(view != null) {
                view.showGeofencingEnabled();
            }

            analytics.onGeofencingEnabled();
            geofencingOrchestrator.refresh();
        } else {
            analytics.onGeofencingDisabled();
            geofencingOrchestrator.stopMonitoring();
            // Only the disable path records a check with CheckIfEnabledPersistence.
            checkIfEnabledPersistence.recordCheck();
        }

    }

    /**
     * Enables geofencing once both location and background permissions have been granted
     */
    @Override
    public void onResume() {
        // The stored flag is not consulted. With both checks passing, geofencing is enabled again
        // on every resume, which repeats the analytics event and the refresh.
        if(this.getView() != null) {
            if(((GeofencingView)this.getView()).isLocationPermissionGranted()) {
                if(((GeofencingView)this.getView()).isBackgroundPermissionGranted()) {
                    this.enableGeofencing();
                }
            }
        }

    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Analytics are flushed whenever the view detaches.
        this.analytics.flush();
    }

    /**
     * Sets the view state to enabled or disabled.
     */
    public final void setViewEnabled(boolean isEnabled) {
        // getView is cast without a null check, so callers must have an attached view, as
        // refreshViewState and both enable paths do.
        if(isEnabled) {
            ((GeofencingOnboardingView)this.getView()).showEnabledState();
        } else {
            ((GeofencingOnboardingView)this.getView()).showDisabledState();
        }
    }

    /**
     * Same effects as the enabling branch of setGeofencingEnabled, without the permission checks
     * that onResume has already made.
     */
    private final void enableGeofencing() {
        GeofencingView view = (GeofencingView) getView();
        if(view != null) {
            view.showGeofencingEnabled();
        }

        storage.setEnabled(true);
        setViewEnabled(true);
        analytics.onGeofencingEnabled();
        geofencingOrchestrator.refresh();
    }
}
