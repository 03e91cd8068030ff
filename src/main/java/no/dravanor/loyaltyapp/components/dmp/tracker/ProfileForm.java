/*
 * Tracks events by merging device properties, the stored uid, the super properties and the event's
 * own properties into one map. That map is inserted into the EventStore off the calling thread.
 * Super properties, an identified uid among them, live in the PropertiesStore until reset clears
 * them and asks the UidStore to reset the uid. flush and sync only start DmpService, which later
 * sends what the store holds.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.Event;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.EventStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.PropertiesStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.UidStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.DeviceProperties;

import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The DMP tracker: stores each event with the device, identity and super properties, and has
 * DmpService send what is stored.
 */
public class ProfileForm implements DmpTracker {
    private final Context context;
    private final EventStore eventStore;
    private final PropertiesStore propertiesStore;
    private final UidStore uidStore;
    private final DeviceProperties deviceProperties;

    public ProfileForm(Context context, EventStore eventStore, PropertiesStore propertiesStore,
            UidStore uidStore, DeviceProperties deviceProperties) {
        this.context = context;
        this.eventStore = eventStore;
        this.propertiesStore = propertiesStore;
        this.uidStore = uidStore;
        this.deviceProperties = deviceProperties;
    }

    @Override
    public void track(String event) {
        // Tracks with a fresh EventProperties and no callback.
        trackWithCallback(event, new EventProperties(), null);
    }

    @Override
    public void track(String event, EventProperties eventProperties) {
        trackWithCallback(event, eventProperties, null);
    }

    @Override
    public void trackWithCallback(String event, EventProperties properties, final Runnable callback) {
        // Later entries win: the anonymous uid, then super properties (an identified uid among
        // them), then the event's own properties.
        HashMap<String, Object> all = deviceProperties.toMap();
        all.put("uid", uidStore.getUid());
        all.putAll(propertiesStore.getProperties());
        all.putAll(properties.toMap());
        // Example: with stored uid u1, an earlier identify("u2") and an event property uid u3, the
        // event is stored with uid u3, because the event's own properties are put last.
        Event stored = Event.builder().type(event).properties(all).build();
        // The insert is subscribed on the io scheduler and this method returns at once. The
        // callback runs only after a successful insert, possibly off the calling thread; a failure
        // is only logged.
        eventStore.insertEvent(stored)
                .subscribeOn(Schedulers.io())
                .subscribe(inserted -> {
                    if (callback != null) {
                        callback.run();
                    }
                }, error -> Timber.e(error, "Event %s was not stored", event));
    }

    @Override
    public void setSuperProperties(EventProperties properties) {
        propertiesStore.putProperties(properties.toMap());
    }

    @Override
    public void identify(String uid) {
        // Stores the uid as a super property, so it overrides the stored uid in every later event
        // until reset.
        identify(new EventProperties().putString("uid", uid));
    }

    @Override
    public void identify(EventProperties properties) {
        setSuperProperties(properties);
    }

    @Override
    public void reset() {
        // Clears the super properties first, identified uid included, then resets the stored uid,
        // so later events carry neither the old identity nor the old uid.
        propertiesStore.clear();
        uidStore.resetUid();
    }

    @Override
    public void flush() {
        // Starting the service is all that happens here; the upload itself runs asynchronously in
        // DmpService.
        context.startService(new Intent(context, DmpService.class));
    }

    @Override
    public void sync() {
        flush();
    }
}
