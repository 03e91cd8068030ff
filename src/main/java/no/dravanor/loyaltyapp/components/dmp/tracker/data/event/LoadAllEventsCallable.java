/*
 * Defers loading all stored events: call() queries every row and maps each one into a list.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import java.util.concurrent.Callable;

final class LoadAllEventsCallable implements Callable {

    private final EventStore store;

    private LoadAllEventsCallable(EventStore store) {
        this.store = store;
    }

    public static Callable create(EventStore store) {
        return new LoadAllEventsCallable(store);
    }

    @Override
    public Object call() throws Exception {
        android.database.Cursor cursor = store.queryAllEvents();
        try {
            return this.store.readEvents(cursor);
        } finally {
            // Closing in finally releases the cursor even when mapping a row throws.
            cursor.close();
        }
    }
}
