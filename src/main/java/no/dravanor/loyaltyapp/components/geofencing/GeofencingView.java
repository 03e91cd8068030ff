package no.dravanor.loyaltyapp.components.geofencing;

import app.ui.base.MvpView;

/**
 * View that handles the geofencing permissions
 */
public interface GeofencingView extends MvpView {
    /**
     * Requests location permission
     */
    void requestLocationPermission();

    /**
     * Checks if location permission has been granted by the user
     */
    boolean isLocationPermissionGranted();

    /**
     * Requests background location permission
     */
    void requestBackgroundPermission();

    /**
     * Checks if background location permission has been granted by the user
     */
    boolean isBackgroundPermissionGranted();

    /**
     * Shows that geofencing has been enabled
     */
    void showGeofencingEnabled();
}
