/*
 * Defines the tracked event: a creation time, a properties map, a type string and an optional
 * database id. Instances come from the builder, which is backed by EventValue, and Gson converts
 * them through the adapter returned by typeAdapter.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;

public abstract class Event {

    /**
     * Presets createdAt to the current time and properties to an empty map, so a caller needs to
     * set only type before build.
     */
    public static Event.Builder builder() {
        return new EventValue.Builder()
                .createdAt(new Date())
                .properties(new HashMap<String, Object>());
    }

    public static TypeAdapter<Event> typeAdapter(Gson gson) {
        return new EventTypeAdapter.Adapter(gson);
    }

    @SerializedName("created_at")
    public abstract Date getCreatedAt();

    public abstract Long getId();

    @SerializedName("properties")
    public abstract HashMap<String, Object> getProperties();

    @SerializedName("event_type")
    public abstract String getType();

    // Copies the event without its id.
    public Event copy() {
        // The copy shares the same properties map object, so a change to one event's map shows in
        // the other.
        Event.Builder builder = Event.builder()
                .createdAt(getCreatedAt())
                .properties(getProperties())
                .type(getType());

        return builder.build();
    }

    public abstract static class Builder {

        public abstract Builder createdAt(Date createdAt);

        public abstract Event build();

        public abstract Builder id(Long id);

        public abstract Builder properties(HashMap<String, Object> properties);

        public abstract Builder type(String type);
    }

}
