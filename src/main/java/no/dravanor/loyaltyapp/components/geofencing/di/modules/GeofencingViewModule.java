/*
 * Carries one activity into a per-screen graph. ActivityFactory reads it through provideActivity,
 * and the module never replaces it.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hands the geofencing screen being built to the activity graph.
 */
public class GeofencingViewModule {
    private final AppCompatActivity activity;

    public GeofencingViewModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    AppCompatActivity provideActivity() {
        return activity;
    }
}
