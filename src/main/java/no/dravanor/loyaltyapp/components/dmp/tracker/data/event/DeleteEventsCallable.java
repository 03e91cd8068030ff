/*
 * Defers deleting a fixed list of events: call() hands the stored list to EventStore.deleteEvents
 * and returns its count of removed rows, boxed as an Integer.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import java.util.List;
import java.util.concurrent.Callable;

final class DeleteEventsCallable implements Callable {

    private final List events;
    private final EventStore store;

    private DeleteEventsCallable(EventStore store, List events) {
        this.store = store;
        this.events = events;
    }

    public static Callable create(EventStore store, List events) {
        return new DeleteEventsCallable(store, events);
    }

    @Override
    public Object call() throws Exception {
        return this.store.deleteEvents(events);
    }
}
