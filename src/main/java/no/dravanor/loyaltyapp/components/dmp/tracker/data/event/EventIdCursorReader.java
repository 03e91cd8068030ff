/*
 * Singleton cursor reader that extracts only the event id from the cursor's current row by
 * delegating to EventMapper.readId. Being stateless, the single instance is shared.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import android.database.Cursor;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage.CursorReader;

final class EventIdCursorReader implements CursorReader {

    private static final EventIdCursorReader INSTANCE = new EventIdCursorReader();

    private EventIdCursorReader() {
    }

    public static CursorReader instance() {
        return INSTANCE;
    }

    @Override
    public Object read(Cursor cursor) throws Exception {
        return EventMapper.readId(cursor);
    }
}
