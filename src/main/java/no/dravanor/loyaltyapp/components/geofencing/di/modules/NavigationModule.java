/*
 * Keeps no state; the delegate comes entirely from the config's navigation factory.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import h.a.a.a.b.a.navigation.DrawerDelegate;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;

/**
 * Builds the drawer delegate with the factory the app puts in the geofencing config.
 */
public class NavigationModule {
    /**
     * The factory is fetched from the config again on every call.
     */
    DrawerDelegate provideDrawerDelegate(AppCompatActivity activity, GeofencingConfig config) {
        return config.getMainNavigationActivityDelegateFactory().createDelegate(activity);
    }
}
