/*
 * Maps the row at a cursor's current position to one value.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import android.database.Cursor;

public interface CursorReader<T> {
    T read(Cursor cursor) throws Exception;
}
