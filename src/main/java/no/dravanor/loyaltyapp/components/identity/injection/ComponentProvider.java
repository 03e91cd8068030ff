/*
 * Lazily builds a single DaggerIdentityCore over an AppModule that wraps the given Application,
 * and keeps it in a static field for every later caller.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.app.Application;

import no.dravanor.loyaltyapp.components.identity.di.AppModule;

/**
 * Holds the app-wide identity component; the screens' components take it as their dependencies.
 */
public final class ComponentProvider {
    /**
     * Static, so one component is shared by every caller for the life of the process.
     */
    private static IdentityCore component;

    /**
     * Private, because the class is only a static holder.
     */
    private ComponentProvider() {
    }

    /**
     * Built on the first call from the Application, which must be an AuthProvider; later calls
     * return the same component.
     */
    public static synchronized IdentityCore from(Application application) {
        // The method is synchronized, so two threads cannot both see null here and build two
        // components.
        if (component == null) {
            component = DaggerIdentityCore.builder()
                    .appModule(new AppModule(application))
                    .build();
        }
        return component;
    }
}
