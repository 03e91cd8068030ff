/*
 * Holds the names, SQL statements and date format that DbHelper and EventMapper share for the
 * single events table.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import java.text.SimpleDateFormat;

public final class DbSchema {
  static final String DATABASE_NAME = "dmp_db.db";
  /**
   * Raising this makes DbHelper.onUpgrade drop and recreate the table, discarding stored events.
   */
  static final int DATABASE_VERSION = 2;

  // Table columns
  static final String TABLE_NAME = "events";
  static final String COLUMN_ID = "id";
  static final String COLUMN_PROPERTIES = "properties";
  static final String COLUMN_CREATED_AT = "created_at";
  static final String COLUMN_TYPE = "type";

  /**
   * ON CONFLICT REPLACE makes an insert that carries an existing id replace that row;
   * toContentValues adds the id whenever the event has one. AUTOINCREMENT stops the ids of deleted
   * rows from being reused.
   */
  private static final String ID_DEFINITION          = "INTEGER PRIMARY KEY ASC ON CONFLICT REPLACE AUTOINCREMENT";
  private static final String PROPERTIES_DEFINITION  = "TEXT NOT NULL";
  private static final String CREATED_AT_DEFINITION = "TEXT NOT NULL";
  private static final String TYPE_DEFINITION = "TEXT NOT NULL";


  /**
   * Yields one statement with the columns in the order id, type, properties, created_at; every
   * column but id rejects null.
   */
  static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
          COLUMN_ID + " " + ID_DEFINITION + "," +
          COLUMN_TYPE + " " + TYPE_DEFINITION + "," +
          COLUMN_PROPERTIES + " " + PROPERTIES_DEFINITION + "," +
          COLUMN_CREATED_AT + " " + CREATED_AT_DEFINITION + ");";

  static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

  /**
   * SimpleDateFormat is not thread-safe, and this one instance is shared by every caller: callers
   * lock it while they use it.
   */
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
}
