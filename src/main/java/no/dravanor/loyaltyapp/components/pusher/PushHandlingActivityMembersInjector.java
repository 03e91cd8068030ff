/*
 * Dagger members injector for PushHandlingActivity. Android constructs activities itself, so
 * dependencies are assigned to the activity's package-private fields after creation, with one
 * Provider.get for each field on each call. The values must be in place before the activity's
 * onCreate reads them, which is why injection is the first step there.
 */
package no.dravanor.loyaltyapp.components.pusher;

import javax.inject.Provider;

import dagger.MembersInjector;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTracker;

/**
 * Injects the link resolver, the open tracker and the config into the push opening activity.
 */
public final class PushHandlingActivityMembersInjector implements MembersInjector<PushHandlingActivity> {
    private final Provider<LinkActionResolver> linkActionResolverProvider;
    private final Provider<PushOpenTracker> pushOpenTrackerProvider;
    private final Provider<Pusher> pusherProvider;

    public PushHandlingActivityMembersInjector(Provider<LinkActionResolver> linkActionResolverProvider,
            Provider<PushOpenTracker> pushOpenTrackerProvider, Provider<Pusher> pusherProvider) {
        this.linkActionResolverProvider = linkActionResolverProvider;
        this.pushOpenTrackerProvider = pushOpenTrackerProvider;
        this.pusherProvider = pusherProvider;
    }

    /**
     * Static factory matching the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<PushHandlingActivity> create(
            Provider<LinkActionResolver> linkActionResolverProvider,
            Provider<PushOpenTracker> pushOpenTrackerProvider, Provider<Pusher> pusherProvider) {
        return new PushHandlingActivityMembersInjector(linkActionResolverProvider, pushOpenTrackerProvider,
                pusherProvider);
    }

    @Override
    public void injectMembers(PushHandlingActivity instance) {
        // Stops at once on a null target instead of failing at the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.linkActionResolver = linkActionResolverProvider.get();
        instance.pushOpenTracker = pushOpenTrackerProvider.get();
        instance.pusher = pusherProvider.get();
    }
}
