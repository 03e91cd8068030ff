/*
 * Converts events to and from JSON objects with the keys properties, created_at, event_type and
 * id. Each value is delegated to an adapter taken from the Gson instance given at construction.
 * Reading accepts any key order and skips unknown keys and JSON nulls. The result is built as this
 * concrete EventValue subclass, which is also what the event builder produces.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

/**
 * Concrete EventValue with no behaviour of its own. It gives read() and the builder a value class
 * that can be instantiated.
 */
final class EventTypeAdapter extends EventValue {
    EventTypeAdapter(HashMap<String, Object> properties, Date createdAt, String type, Long id) {
        super(properties, createdAt, type, id);
    }

    public static final class Adapter extends TypeAdapter<Event> {

        private final TypeAdapter<HashMap<String, Object>> propertiesAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<Date> createdAtAdapter;
        private final TypeAdapter<Long> idAdapter;

        /**
         * The delegate adapters are looked up once here, so date and map handling follow whatever
         * the passed Gson is configured with, such as its date pattern.
         */
        public Adapter(Gson gson) {
            this.propertiesAdapter = gson.getAdapter(new TypeToken<HashMap<String, Object>>() {
            });
            this.createdAtAdapter = gson.getAdapter(Date.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public Event read(JsonReader in) throws IOException {
            HashMap<String, Object> properties = null;
            Date createdAt = null;
            String type = null;
            Long id = null;
            in.beginObject();
            while (in.hasNext()) {
                String key = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                } else {
                    switch (key) {
                        case "properties":
                            properties = this.propertiesAdapter.read(in);
                            break;
                        case "created_at":
                            createdAt = this.createdAtAdapter.read(in);
                            break;
                        case "event_type":
                            type = this.typeAdapter.read(in);
                            break;
                        case "id":
                            id = this.idAdapter.read(in);
                            break;
                        default:
                            in.skipValue();
                            break;
                    }
                }
            }
            in.endObject();

            // The EventValue constructor throws NullPointerException if properties, created_at or
            // event_type was absent or null in the JSON. Only id may stay null.
            return new EventTypeAdapter(properties, createdAt, type, id);
        }

        @Override
        public void write(JsonWriter out, Event event) throws IOException {
            out.beginObject();
            out.name("properties");
            this.propertiesAdapter.write(out, event.getProperties());
            out.name("created_at");
            this.createdAtAdapter.write(out, event.getCreatedAt());
            out.name("event_type");
            this.typeAdapter.write(out, event.getType());
            // A null id is left out entirely, so an event that was never stored serializes with
            // only the other three keys.
            if (event.getId() != null) {
                out.name("id");
                this.idAdapter.write(out, event.getId());
            }
            out.endObject();
        }
    }
}
