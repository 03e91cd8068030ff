/*
 * Copies four geofencing string resource ids from this package's R.string into public constants,
 * so other code can name these strings through StringRes instead of R.
 */
package no.dravanor.loyaltyapp.components.geofencing;

/**
 * Holds the ids of the geofencing strings the onboarding screen reads.
 */
public final class StringRes {
    public static final int geofencing_app_name = R.string.geofencing_app_name;
    public static final int geofencing_onboarding_title = R.string.geofencing_onboarding_title;
    public static final int geofencing_permission_accepted = R.string.geofencing_permission_accepted;
    public static final int geofencing_permission_declined = R.string.geofencing_permission_declined;
}
