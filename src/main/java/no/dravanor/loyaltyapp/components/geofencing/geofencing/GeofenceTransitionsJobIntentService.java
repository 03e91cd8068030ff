/*
 * Runs geofence event handling as a JobIntentService. The companion enqueues incoming intents
 * under a fixed job id, onCreate injects the handler from the application's geofencing component,
 * and onHandleWork parses each intent into a GeofencingEvent and hands it to the handler.
 * Injection in onCreate must come before any work, because onHandleWork reads the injected field
 * directly.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.GeofencingEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponentHolder;
import no.dravanor.loyaltyapp.components.geofencing.di.components.GeofencingComponent;

public final class GeofenceTransitionsJobIntentService extends JobIntentService {
   public GeofenceTransitionHandler geofencingTransitionHandler;
   private GeofencingComponent component;
   public static final Companion COMPANION = new Companion((DefaultConstructorMarker)null);

    @Override
    protected void onHandleWork(Intent intent) {
        // The parsed event is passed on unchecked; handleTransition itself ignores a null event or
        // one with an error.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        GeofenceTransitionHandler handler = this.geofencingTransitionHandler;

      handler.handleTransition(event);
   }

    public final void injectDependencies() {
        // The component is fetched once from the holder and cached, so later calls only run inject
        // again.
        if(component == null) {
          GeofencingComponentHolder holder = GeofencingComponentHolder.INSTANCE;
          Application application = this.getApplication();
          this.component = holder.getComponent(application);
      }

       component.inject(this);
   }

    @Override
    public void onCreate() {
        super.onCreate();
        this.injectDependencies();
    }

   public static final class Companion {
       public final void enqueueWork(Context context, Intent intent) {
           // 738 is the job id of this service
           JobIntentService.enqueueWork(context, GeofenceTransitionsJobIntentService.class, 738, intent);
       }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
