package no.dravanor.loyaltyapp.components.geofencing;

/**
 * Provides access to the (immutable) Geofencing {@link GeofencingConfig} configuration object.
 */
public interface ConfigProvider {
    /**
     * Returns the immutable GeofencingConfig configuration object.
     */
    GeofencingConfig getGeofencingConfig();
}
