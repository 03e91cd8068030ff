/*
 * Opens the SQLite database that stores tracked events, creating the events table from DbSchema on
 * first use.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbHelper extends SQLiteOpenHelper {
  public DbHelper(Context context) {
    super(context, DbSchema.DATABASE_NAME, null, DbSchema.DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(DbSchema.CREATE_TABLE_SQL);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Stored events are discarded on upgrade: the table is dropped, then recreated empty by
    // onCreate.
    db.execSQL(DbSchema.DROP_TABLE_SQL);
    onCreate(db);
  }
}
