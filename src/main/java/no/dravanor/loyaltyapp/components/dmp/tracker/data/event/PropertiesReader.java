/*
 * Reads an event row's properties column, stored as JSON text, and converts it back through the
 * JsonConverter it was created with. EventMapper registers it under the properties column,
 * mirroring the toJson call in toContentValues.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import android.database.Cursor;

import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.JsonConverter;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.CursorReader;

final class PropertiesReader implements CursorReader{
  private final JsonConverter converter;

  private PropertiesReader(JsonConverter converter) {
    this.converter = converter;
  }

  public static CursorReader create(JsonConverter converter){
    return new PropertiesReader(converter);
  }

  @Override
  public Object read(Cursor cursor) throws Exception {
    return converter.fromJson(cursor.getString(cursor.getColumnIndex(DbSchema.COLUMN_PROPERTIES)));
  }
}
