/*
 * Immutable batch of events sent in one request, serialized under the JSON key "bulk". The static
 * helpers create the Gson-backed subclass and its adapter, and iteration walks the stored list.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class EventsBulk implements Iterable<Event> {

    public static EventsBulk of(List<Event> eventsList) {
        // Each event goes through copy() and the result is wrapped unmodifiable, so later changes
        // to the caller's list don't reach the bulk; a null list fails at size(), an empty one
        // gives an empty bulk.
        List<Event> deepCopy = new ArrayList(eventsList.size());
        for (Event event : eventsList) {
            deepCopy.add(event.copy());
        }
        return new EventsBulkGson(Collections.unmodifiableList(new ArrayList<>(deepCopy)));
    }

    public static TypeAdapter<EventsBulk> typeAdapter(Gson gson) {
        return new EventsBulkGson.EventsBulkTypeAdapter(gson);
    }

    @SerializedName("bulk")
    public abstract List<Event> events();

    @Override
    public Iterator<Event> iterator() {
        return events().iterator();
    }
}
