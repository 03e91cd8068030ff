/*
 * Returns the type column of the cursor's current row as a string; one shared stateless instance
 * serves every EventMapper, which registers it under the type column.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import android.database.Cursor;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage.CursorReader;

final class TypeReader implements CursorReader{
  private static final TypeReader INSTANCE = new TypeReader();

  private TypeReader() {
  }

  public static CursorReader getInstance() {
    return INSTANCE;
  }

  @Override
  public Object read(Cursor cursor) throws Exception {
    return cursor.getString(cursor.getColumnIndex(DbSchema.COLUMN_TYPE));
  }
}
