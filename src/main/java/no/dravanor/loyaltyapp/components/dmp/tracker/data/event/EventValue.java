/*
 * Holds an event's fields in final fields with null checks on the required ones, value-based
 * equality and hashing, and the concrete builder. Every instance the code here creates is an
 * EventTypeAdapter, since this class is abstract and both the builder and the JSON reader
 * construct that subclass.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;

abstract class EventValue extends Event {

    /**
     * Stored by reference, not copied, so the caller's map and this event's properties are the
     * same object.
     */
    private final HashMap<String, Object> properties;
    private final Date createdAt;
    private final String type;
    private final Long id;

    /**
     * Rejects a null properties map, creation time or type with NullPointerException. Only the id
     * may be null, as it is for events built without one.
     */
    EventValue(HashMap<String, Object> properties, Date createdAt, String type, Long id) {
        if (properties == null) {
            throw new NullPointerException("Null properties");
        }
        this.properties = properties;
        if (createdAt == null) {
            throw new NullPointerException("Null createdAt");
        }
        this.createdAt = createdAt;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.id = id;
    }

    @SerializedName("created_at")
    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public Long getId() {
        return id;
    }

    @SerializedName("properties")
    @Override
    public HashMap<String, Object> getProperties() {
        return properties;
    }

    @SerializedName("event_type")
    @Override
    public String getType() {
        return type;
    }

    /**
     * Accepts any Event, not just EventValue, and compares through its getters, so equality
     * depends only on the four field values.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            Event that = (Event) o;
            return properties.equals(that.getProperties())
                    && createdAt.equals(that.getCreatedAt())
                    && type.equals(that.getType())
                    && (id == null ? that.getId() == null : id.equals(that.getId()));
        }
        return false;
    }

    /**
     * Mixes the four fields in the same order that equals compares them, multiplying by 1000003
     * before each XOR. A null id contributes 0, so hashes stay consistent with equals.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= properties.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Event{properties=" + properties + ", createdAt=" + createdAt + ", type=" + type + ", id=" + id + "}";
    }

    /**
     * The setters accept null without complaint; all checking waits for build().
     */
    static final class Builder extends Event.Builder {
        private HashMap<String, Object> properties;
        private Date createdAt;
        private String type;
        private Long id;

        Builder() {
        }

        @Override
        public Builder createdAt(Date createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        @Override
        public Builder properties(HashMap<String, Object> properties) {
            this.properties = properties;
            return this;
        }

        @Override
        public Builder type(String type) {
            this.type = type;
            return this;
        }

        /**
         * Lists every missing required field before failing. With only type set, missing becomes "
         * properties createdAt" and the message reads "Missing required properties: properties
         * createdAt".
         */
        @Override
        public Event build() {
            String missing = "";
            if (properties == null) {
                missing = missing + " properties";
            }
            if (createdAt == null) {
                missing = missing + " createdAt";
            }
            if (type == null) {
                missing = missing + " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new EventTypeAdapter(properties, createdAt, type, id);
        }
    }
}
