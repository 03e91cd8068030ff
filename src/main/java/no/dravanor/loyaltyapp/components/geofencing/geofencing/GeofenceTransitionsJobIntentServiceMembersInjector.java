/*
 * Dagger members injector that fills
 * GeofenceTransitionsJobIntentService.geofencingTransitionHandler from a provider and rejects a
 * null service with a NullPointerException. Because the field is assigned directly here, it must
 * stay non-private for this class to compile.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceTransitionsJobIntentServiceMembersInjector implements MembersInjector<GeofenceTransitionsJobIntentService> {
    private final Provider<GeofenceTransitionHandler> geofencingTransitionHandlerProvider;

    public GeofenceTransitionsJobIntentServiceMembersInjector(Provider<GeofenceTransitionHandler> geofencingTransitionHandlerProvider) {
        this.geofencingTransitionHandlerProvider = geofencingTransitionHandlerProvider;
    }

    public static MembersInjector<GeofenceTransitionsJobIntentService> create(Provider<GeofenceTransitionHandler> geofencingTransitionHandlerProvider) {
        return new GeofenceTransitionsJobIntentServiceMembersInjector(geofencingTransitionHandlerProvider);
    }

    @Override
    public void injectMembers(GeofenceTransitionsJobIntentService service) {
        if(service == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked again on every call, so injecting the same service twice may
            // replace its handler.
            service.geofencingTransitionHandler = this.geofencingTransitionHandlerProvider.get();
        }
    }
}
