/*
 * Fills the navigationDelegate field of a GeofencingActivity with a DrawerDelegate from the
 * provider. create builds the injector from that provider.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import dagger.MembersInjector;
import javax.inject.Provider;
import h.a.a.a.b.a.navigation.DrawerDelegate;

public final class GeofencingActivityMembersInjector implements MembersInjector<GeofencingActivity> {
    private final Provider<DrawerDelegate> analyticsProvider;

    public GeofencingActivityMembersInjector(Provider<DrawerDelegate> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<GeofencingActivity> create(Provider<DrawerDelegate> analyticsProvider) {
        return new GeofencingActivityMembersInjector(analyticsProvider);
    }

    @Override
    public void injectMembers(GeofencingActivity activity) {
        // A null activity fails immediately with a NullPointerException instead of being skipped.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked again on every injection.
            activity.navigationDelegate = analyticsProvider.get();
        }
    }
}
