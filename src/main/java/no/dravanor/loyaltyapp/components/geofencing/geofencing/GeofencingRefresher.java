/*
 * Decides whether geofencing should run and feeds the scheduler with fences. refresh checks
 * location permission and the stored enabled flag; it fetches groups from the data source when an
 * update is due and otherwise reuses the stored ones. Applying fences starts GPS state monitoring
 * with a callback that calls refresh again, then reschedules the fences. stopMonitoring stops the
 * GPS monitor and removes the registered geofences.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingDataSource;
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;
import no.dravanor.loyaltyapp.components.geofencing.util.GeofencingUtilsKt;

import retrofit2.Response;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;

public final class GeofencingRefresher {
    private final GeofencingDataSource geofencingManager;
    private final GpsStateMonitor gpsStatusMonitor;
    private final GeofencingScheduler geofencingTracker;
    private final GeofenceStorage geofencingDataStorage;
    private final Context context;

    public GeofencingRefresher(GeofenceStorage geofencingDataStorage, GeofencingDataSource geofencingManager, GeofencingScheduler geofencingTracker, GpsStateMonitor gpsStatusMonitor, Context context) {
        this.geofencingDataStorage = geofencingDataStorage;
        this.geofencingManager = geofencingManager;
        this.geofencingTracker = geofencingTracker;
        this.gpsStatusMonitor = gpsStatusMonitor;
        this.context = context;
    }

    public final void stopMonitoring() {
        this.gpsStatusMonitor.stopMonitoring();
        this.geofencingTracker.clearGeofences();
    }

    public final void refresh() {
        if (GeofencingUtilsKt.isLocationPermissionGranted(this.context) && this.geofencingDataStorage.isEnabled()) {
            if (this.geofencingDataStorage.needsUpdate()) {
                this.fetchFences();
            } else {
                this.applyFences((List)null);
            }

        } else {
            // Without permission, or when geofencing is disabled, only the GPS monitor is stopped
            // here; geofences that are already registered are not cleared in this branch.
            this.gpsStatusMonitor.stopMonitoring();
        }
    }

    // Loads the fences in the background and applies them on the main thread; on failure the stored ones are used.
    private final void fetchFences() {
        this.geofencingManager.fetchGeofencingGroups().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Response<List<GeofencingGroupRRO>>>() {
            @Override
            public final void call(Response<List<GeofencingGroupRRO>> it) {
                if (it.isSuccessful()) {
                    // The check time is marked only on a successful response, so a failed fetch
                    // leaves it unchanged. A successful response can still have a null body, which
                    // makes applyFences fall back to the stored fences.
                    geofencingDataStorage.markCheckedNow();
                    applyFences(it.body());
                } else {
                    // An HTTP error status and a thrown error both end in the stored fences being
                    // applied again.
                    applyFences((List)null);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable it) {
                applyFences((List)null);
            }
        });
    }

    private final void applyFences(List<GeofencingGroupRRO> fences) {
        // Each apply passes a new callback, and whenever the monitor invokes it, a full refresh
        // runs again.
        this.gpsStatusMonitor.startMonitoring(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invokeRefresh();
                return Unit.INSTANCE;
            }

            public final void invokeRefresh() {
                GeofencingRefresher.this.refresh();
            }
        });
        GeofencingScheduler scheduler = this.geofencingTracker;
        if (fences == null) {
            // Null means no fresh list arrived; the stored list is used instead and is saved back
            // by scheduleGeofences.
            fences = this.geofencingDataStorage.loadFences();
        }

        scheduler.scheduleGeofences(fences);
    }
}
