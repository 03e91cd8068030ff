/*
 * Defers inserting one event: call() hands it to EventStore.insert and returns the new Event
 * carrying the database row id, leaving the original event unchanged.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import java.util.concurrent.Callable;

final class InsertEventCallable implements Callable {

    private final EventStore store;
    private final Event event;

    private InsertEventCallable(EventStore store, Event event) {
        this.store = store;
        this.event = event;
    }

    public static Callable create(EventStore store, Event event) {
        return new InsertEventCallable(store, event);
    }

    @Override
    public Object call() throws Exception {
        return store.insert(event);
    }
}
