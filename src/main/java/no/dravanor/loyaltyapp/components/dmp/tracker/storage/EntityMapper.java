/*
 * Base for cursor mappers that read columns through readers registered by column name. Registering
 * a name again replaces its earlier reader.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public abstract class EntityMapper<T> implements CursorReader<T> {

    private final Map<String, CursorReader> readers = new HashMap<>();

    protected EntityMapper() {
    }

    /**
     * An unregistered column name throws NullPointerException here.
     */
    protected <CT> CT readColumn(String columnName, Cursor cursor) throws Exception {
        return (CT) readers.get(columnName).read(cursor);
    }

    protected void registerReader(String columnName, CursorReader reader) {
        readers.put(columnName, reader);
    }

}
