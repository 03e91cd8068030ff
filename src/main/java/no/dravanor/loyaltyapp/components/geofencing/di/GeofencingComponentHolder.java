/*
 * Lazily builds one process-wide GeofencingComponent from a GeofencingModule wrapped around the
 * Application, then hands that same instance to every later caller.
 */
package no.dravanor.loyaltyapp.components.geofencing.di;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.geofencing.di.components.GeofencingComponent;
import no.dravanor.loyaltyapp.components.geofencing.di.components.GeofencingComponentImpl;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.GeofencingModule;

public final class GeofencingComponentHolder {
    public static final GeofencingComponentHolder INSTANCE = new GeofencingComponentHolder();
    private static GeofencingComponent component;

    private GeofencingComponentHolder() {
    }

    public final GeofencingComponent getComponent(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Only the first call builds the component. Later calls return the cached one and ignore
        // their application argument, so only the first call's Application ever reaches
        // GeofencingModule.
        if (component == null) {
            GeofencingComponentImpl.Builder builder = GeofencingComponentImpl.builder();
            builder.setModule(new GeofencingModule(application));
            component = builder.build();
        }
        GeofencingComponent geofencingComponent = component;
        // Guard that turns an unexpected null into an exception instead of returning null to the
        // caller.
        if (geofencingComponent == null) {
            Intrinsics.checkNotNull(geofencingComponent);
        }
        return geofencingComponent;
    }
}
