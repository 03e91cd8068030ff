/*
 * Builds the pusher's own collaborators from their inputs, with each method creating a new object
 * per call and the module keeping no state; the factories call these methods and the component
 * caches the results.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.InstanceIdProvider;
import no.dravanor.loyaltyapp.components.pusher.MemberSession;
import no.dravanor.loyaltyapp.components.pusher.PushListener;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.pusher.PusherSessionManager;
import no.dravanor.loyaltyapp.components.pusher.firebase.FirebaseInstanceIdProvider;
import no.dravanor.loyaltyapp.components.pusher.token.PushTokenUpdater;
import no.dravanor.loyaltyapp.components.pusher.tracking2.DmpPusherTracker;

public class PusherModule2 {

    LinkActionResolver provideAppLinking(Pusher pusher) {
        // Delegates to the Pusher, so the resolver is whatever that Pusher returns.
        return pusher.getLinkActionResolver();
    }

    InstanceIdProvider providePusher() {
        return new FirebaseInstanceIdProvider();
    }

    MemberSession provideStorage(Context context) {
        // Backed by the SharedPreferences file named "pusher"; MODE_PRIVATE keeps it readable only
        // by this app.
        return new MemberSession(context.getSharedPreferences("pusher", Context.MODE_PRIVATE));
    }

    PushListener provideTrackerApi(DmpTracker tracker) {
        // DmpPusherTracker turns register, unregister and notification-open callbacks into tracker
        // events.
        return new DmpPusherTracker(tracker);
    }

    PusherSessionManager provideRouter(MemberSession memberSession, PushListener pushListener, InstanceIdProvider instanceIdProvider, PushTokenUpdater pushTokenUpdater) {
        return new PusherSessionManager(memberSession, pushListener, instanceIdProvider, pushTokenUpdater);
    }
}
