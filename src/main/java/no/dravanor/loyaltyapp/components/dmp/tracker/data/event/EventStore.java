/*
 * Stores tracker events in one SQLite table. The public methods wrap package-private database work
 * in callables and return RxJava observables, so nothing touches the database until a subscription
 * runs it. Inserts and deletes each run in their own transaction on the writable database opened
 * at construction.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class EventStore {
	private final SQLiteDatabase database;
	private final EventMapper mapper;

	public EventStore(DbHelper dbHelper, EventMapper mapper) {
		this.database = dbHelper.getWritableDatabase();
		this.mapper = mapper;
	}

	final int deleteEvents(List<Event> events) {
		database.beginTransaction();
		// The count is the number of rows that delete reports as removed.
		int rows = database.delete(
				DbSchema.TABLE_NAME,
				String.format(
						"%s IN (%s)",
						DbSchema.COLUMN_ID,
						joinEventIds(events)
				),
				null
		);
		database.setTransactionSuccessful();
		database.endTransaction();
		return rows;
	}

	/**
	 * Builds the comma-separated id list for the IN clause, with no separator after the last
	 * entry; ids 3, 7 and 9 give "3, 7, 9".
	 */
	private String joinEventIds(List<Event> events) {
		StringBuilder eventIds = new StringBuilder();

		for (int i = 0; i < events.size(); i++) {
			eventIds.append(events.get(i).getId());

			if (i < events.size() - 1) {
				eventIds.append(", ");
			}
		}

		return eventIds.toString();
	}

	/**
	 * Reads from the cursor's current position to its end, mapping each row with the mapper.
	 * Closing the cursor is left to the caller.
	 */
	final List<Event> readEvents(Cursor cursor) throws Exception {
		List<Event> result = new ArrayList<Event>();

		while (cursor.moveToNext()) {
			result.add(mapper.read(cursor));
		}

		return result;
	}

	final Cursor queryAllEvents() {
		return database.query(
				false,
				DbSchema.TABLE_NAME,
				null,
				null,
				null,
				null,
				null,
				null,
                null
		);
	}

	public Observable<List<Event>> loadAll() {
		return Observable.fromCallable(LoadAllEventsCallable.create(this));
	}

	/**
	 * The returned event is a new instance carrying the row id from insert. SQLiteDatabase.insert
	 * sets that id to -1 when the row cannot be added.
	 */
	public Event insert(Event event) {
		database.beginTransaction();
		long id = database.insert(DbSchema.TABLE_NAME, null, mapper.toContentValues(event));
		database.setTransactionSuccessful();
		database.endTransaction();

		return Event.builder()
				.id(id)
				.createdAt(event.getCreatedAt())
				.properties(event.getProperties())
				.type(event.getType())
				.build();
	}

	public Observable<Event> insertEvent(Event event) {
		return Observable.fromCallable(InsertEventCallable.create(this, event));
	}

	public Observable<Integer> deleteAll(List<Event> events) {
		return Observable.fromCallable(DeleteEventsCallable.create(this, events));
	}
}
