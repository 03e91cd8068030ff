package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import android.content.ContentValues;
import android.database.Cursor;

import java.text.ParseException;
import java.util.Date;

import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.JsonConverter;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.EntityMapper;

/**
 * Utility class for mapping between the database and the entity class.
 */
public class EventMapper extends EntityMapper<Event> {

  private final JsonConverter converter;

  public EventMapper(JsonConverter converter) {
    this.converter = converter;

    // Each column name maps to the reader that read() later looks up by the same key. Registering
    // a key twice or leaving one out changes what readColumn returns for it.
    registerReader(DbSchema.COLUMN_ID, EventIdCursorReader.instance());
    registerReader(DbSchema.COLUMN_CREATED_AT, EventCursorReader.instance());
    registerReader(DbSchema.COLUMN_PROPERTIES, PropertiesReader.create(converter));
    registerReader(DbSchema.COLUMN_TYPE, TypeReader.getInstance());
  }

  /**
   * @param cursor The cursor containing the data
   * @return An entity object
   */
  @Override
  public Event read(Cursor cursor) throws Exception {
    Event.Builder builder = Event.builder();
    builder.createdAt(readColumn(DbSchema.COLUMN_CREATED_AT, cursor));
    builder.type(readColumn(DbSchema.COLUMN_TYPE, cursor));
    builder.properties(readColumn(DbSchema.COLUMN_PROPERTIES, cursor));

    // The id is read as a boxed Long, so a row value that is absent reaches the builder as null
    // rather than zero.
    Long id = readColumn(DbSchema.COLUMN_ID, cursor);
    builder.id(id);

    return builder.build();
  }

  /**
   * Reads the id of the current row; a null column gives null.
   */
  static Long readId(Cursor cursor) {
    int column = cursor.getColumnIndex(DbSchema.COLUMN_ID);
    return cursor.isNull(column) ? null : cursor.getLong(column);
  }

  /**
   * Reads when the current row's event was created, stored in DbSchema.DATE_FORMAT.
   */
  static Date readEvent(Cursor cursor) throws ParseException {
    synchronized (DbSchema.DATE_FORMAT) {
      return DbSchema.DATE_FORMAT.parse(cursor.getString(cursor.getColumnIndex(DbSchema.COLUMN_CREATED_AT)));
    }
  }

  /**
   * @param object The element you want to transform into a ContentValues object
   * @return ContentValues for database-insertion
   */
  public ContentValues toContentValues(Event object) {

    ContentValues contentValues = new ContentValues();

    // The id is written only when it is set. A new event then leaves the id out, and AUTOINCREMENT
    // assigns it on insert.
    if(object.getId() != null)
      contentValues.put(DbSchema.COLUMN_ID, object.getId());

    // Dates are stored as text in DbSchema.DATE_FORMAT, for example 2020-01-31T14:05:09+0100. The
    // created_at reader has to parse this same pattern.
    synchronized (DbSchema.DATE_FORMAT) {
      contentValues.put(DbSchema.COLUMN_CREATED_AT,
              DbSchema.DATE_FORMAT.format(object.getCreatedAt()));
    }

    contentValues.put(DbSchema.COLUMN_TYPE, object.getType());

    contentValues.put(DbSchema.COLUMN_PROPERTIES, converter.toJson(object.getProperties()));

    return contentValues;
  }
}
