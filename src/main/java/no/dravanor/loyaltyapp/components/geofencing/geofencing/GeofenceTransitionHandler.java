/*
 * Reacts to a geofence event by recording its transition type, finding the stored group whose
 * identifier equals the request id of the first triggering geofence, and asking the eligibility
 * checker what to do for that group, the transition and the language. A NOTIFY result shows a
 * notification, stores a NotificationModel stamped with the current time and reports success. An
 * IGNORE result reports the error. Any other action leads only to the final flush. Events that are
 * null or carry an error are dropped without any analytics.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import app.tracker.events.GeofenceTracker;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.NotificationModel;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.NotificationStore;

public final class GeofenceTransitionHandler {
   private final String lang;
   private final NotificationHelper notificationBuilder;
   private final GeofenceTracker analytics;
   private final NotificationStore notificationsDataStorage;
   private final GeofenceStorage geofencingDataStorage;
   private final GeofenceEligibilityChecker geofencingTransitionActionResolver;

    public GeofenceTransitionHandler(NotificationHelper notificationBuilder, GeofenceStorage geofencingDataStorage,
                                     GeofenceEligibilityChecker geofencingTransitionActionResolver, NotificationStore notificationsDataStorage,
                                     GeofenceTracker analytics, String lang) {
       this.notificationBuilder = notificationBuilder;
       this.geofencingDataStorage = geofencingDataStorage;
       this.geofencingTransitionActionResolver = geofencingTransitionActionResolver;
       this.notificationsDataStorage = notificationsDataStorage;
       this.analytics = analytics;
       this.lang = lang;
   }

    public final void handleTransition(GeofencingEvent event) {
        Iterator<GeofencingGroupRRO> iterator;
        GeofencingGroupRRO match;
        if(event != null && !event.hasError()) {
            analytics.onTransitionRegistered(this.toTransitionType(event.getGeofenceTransition()));
            List<Geofence> triggeringGeofences = event.getTriggeringGeofences();
            iterator = geofencingDataStorage.loadFences().iterator();

            // Looks up the stored fence matching the first triggering geofence.
            do {
                if(!iterator.hasNext()) {
                    // When no stored group matches, match stays null and is passed on to evaluate
                    // as it is.
                    match = null;
                    break;
                }

                GeofencingGroupRRO candidate = iterator.next();
                // areEqual is null-safe, so a stored group with a null identifier matches only a
                // null request id; the first group in storage order with an equal identifier is
                // used.
                if(Intrinsics.areEqual(candidate.getIdentifier(), triggeringGeofences.get(0).getRequestId())) {
                    match = candidate;
                    break;
                }
            } while(true);

            GeofencingGroupRRO fence = match;
            // The raw transition int from the event is passed here, not the TransitionType mapped
            // for analytics.
            TransitionResult result = geofencingTransitionActionResolver.evaluate(fence,  event.getGeofenceTransition(), this.lang);
            if(result.getAction() == TransitionAction.NOTIFY) {
                notificationBuilder.showNotification(result.getTitle(), result.getBody(), result.getDeepLink());
                // The stored time comes from System.currentTimeMillis, in epoch milliseconds, and
                // is taken just after the notification is shown.
                notificationsDataStorage.addNotification(new NotificationModel(result.getIdentifier(), System.currentTimeMillis()));
                analytics.onNotificationSucceed(result.getIdentifier());
            } else if(result.getAction() == TransitionAction.IGNORE) {
                analytics.onNotificationFailed(result.getError(), result.getIdentifier());
            }

            // Runs once for each handled event, after whichever report was made, including when
            // the action is neither NOTIFY nor IGNORE.
            analytics.flush();
        }

    }

    /**
     * Maps 1 to ENTER and 4 to DWELL; every other value becomes EXIT, so both 2 and 3 give EXIT.
     */
    private final GeofenceTracker.TransitionType toTransitionType(int transition) {
        GeofenceTracker.TransitionType type;
        switch(transition) {
        case 1:
           type = GeofenceTracker.TransitionType.ENTER;
           break;
        case 4:
           type = GeofenceTracker.TransitionType.DWELL;
           break;
        default:
           type = GeofenceTracker.TransitionType.EXIT;
        }

       return type;
   }
}
