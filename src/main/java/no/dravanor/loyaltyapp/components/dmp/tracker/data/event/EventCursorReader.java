/*
 * Singleton cursor reader that turns the row at the cursor's current position into an Event by
 * delegating to EventMapper.readEvent. It holds no state, so one instance serves every caller.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import android.database.Cursor;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage.CursorReader;

final class EventCursorReader implements CursorReader {

    private static final EventCursorReader INSTANCE = new EventCursorReader();

    private EventCursorReader() {
    }

    public static CursorReader instance() {
        return INSTANCE;
    }

    @Override
    public Object read(Cursor cursor) throws Exception {
        return EventMapper.readEvent(cursor);
    }
}
