/*
 * Static entry point to the geofencing module. initialize stores the module's dependency component
 * in a static field and starts a refresh. The companion's other methods read that component. stop
 * and getOnboarding throw IllegalStateException until initialize has run, so initialize must be
 * called first.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import android.app.Application;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponentHolder;
import no.dravanor.loyaltyapp.components.geofencing.di.components.GeofencingComponent;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingIntentRouter;

/**
 * Geofencing class can be used for interaction with the geofencing module.
 */
public final class Geofencing {
    /**
     * Shared by all callers. Null until initialize or setComponent assigns it.
     */
    private static GeofencingComponent component;

    public static final GeofencingComponent getComponent() {
        return component;
    }

    public static final void setComponent(GeofencingComponent component) {
        Geofencing.component = component;
    }

    /**
     * Geofencing companion holds the static members and methods for the Geofencing class.
     */
    public static final class GeofencingCompanion {
        /**
         * By calling stop, the onboarding state is reset and the geofencing monitoring will be stopped
         */
        public final void stop() {
            this.ensureInitialized();
            GeofencingComponent geofencingComponent = getComponent();
            Objects.requireNonNull(geofencingComponent);

            // Onboarding state is cleared before monitoring stops. The component is read again
            // between the two steps.
            geofencingComponent.getOnboardingPersistence().clear();
            geofencingComponent = getComponent();
            Objects.requireNonNull(geofencingComponent);

            geofencingComponent.getOrchestrator().stopMonitoring();
        }

        public final void initialize(Application application) {
            // Each call replaces the stored component with the one the holder returns for this
            // application, then refreshes through its orchestrator.
            Geofencing.setComponent(GeofencingComponentHolder.INSTANCE.getComponent(application));
            GeofencingComponent geofencingComponent = getComponent();
            Objects.requireNonNull(geofencingComponent);

            geofencingComponent.getOrchestrator().refresh();
        }

        public final OnboardingIntentRouter getOnboarding() {
            this.ensureInitialized();
            GeofencingComponent geofencingComponent = getComponent();
            Objects.requireNonNull(geofencingComponent);

            return geofencingComponent.getRouter();
        }

        /**
         * Guard for stop and getOnboarding. initialize skips it because initialize sets the
         * component itself.
         */
        private final void ensureInitialized() {
            if(getComponent() == null) {
                throw new IllegalStateException("Geofencing is not initialized. You have to call Geofencing.initialize(app) first.");
            }
        }

        private GeofencingCompanion() {
        }
    }

    /**
     * Single companion instance, reached as Geofencing.Companion. Its constructor is private.
     */
    public static final Geofencing.GeofencingCompanion Companion = new Geofencing.GeofencingCompanion();
}
