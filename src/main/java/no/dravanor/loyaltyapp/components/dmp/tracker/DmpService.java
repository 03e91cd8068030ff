/*
 * Android service that, on each start, uploads the stored events in one bulk request and deletes
 * them once the response is successful. onCreate fills its fields through DmpComponentHolder;
 * onStartCommand then runs the upload on the io scheduler under a process-wide semaphore.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.Semaphore;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.EventsBulk;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.EventStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;

import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Sends the stored events to the DMP events API in one bulk, and drops them once the API took
 * them; on any failure they stay stored for the next flush.
 */
public class DmpService extends Service {
    /** One upload at a time: a flush waits for the one before it, then reads the events still stored. */
    private static final Semaphore UPLOAD = new Semaphore(1);

    DmpClient client;
    EventStore eventStore;
    DmpConfig config;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onStartCommand uses the fields, which stay null until injection.
        DmpComponentHolder.getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // using takes the permit before loading and releases it when the chain ends or is
        // unsubscribed, so overlapping starts upload one after another. An empty store ends
        // without emitting. A non-successful answer such as 503 becomes an error and skips
        // deleteAll, so the events stay.
        Observable.using(() -> { UPLOAD.acquireUninterruptibly(); return UPLOAD; }, upload -> eventStore.loadAll()
                .filter(events -> !events.isEmpty())
                .flatMap(events -> client.postEvents(EventsBulk.of(events))
                        .flatMap(response -> response.isSuccessful()
                                ? eventStore.deleteAll(events)
                                : Observable.<Integer>error(new IllegalStateException("DMP answered " + response.code())))),
                Semaphore::release)
                .subscribeOn(Schedulers.io())
                .subscribe(deleted -> Timber.d("Sent %d DMP events", deleted),
                        error -> {
                            Timber.e(error, "DMP events were not sent");
                            // stopSelf(startId) stops the service only if no later start has
                            // arrived, so a newer flush keeps it alive.
                            stopSelf(startId);
                        },
                        () -> stopSelf(startId));
        // If the process is killed, the system does not restart the service; the next flush starts
        // it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
