/*
 * Concrete bulk plus the Gson adapter that reads and writes it as an object with one field,
 * "bulk", holding the event list. The adapter hands the list itself to whatever adapter the given
 * Gson has for List<Event>, and builds the result through the null-checking EventsBulkValue
 * constructor.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.Event;

import java.io.IOException;
import java.util.List;

final class EventsBulkGson extends EventsBulkValue {

    EventsBulkGson(List<Event> events) {
        super(events);
    }

    public static final class EventsBulkTypeAdapter extends TypeAdapter<EventsBulk> {
        private final TypeAdapter<List<Event>> eventsAdapter;

        public EventsBulkTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson picks an
            // adapter for List<Event> rather than a raw List.
            eventsAdapter = gson.getAdapter(new TypeToken<List<Event>>() {
            });
        }

        @Override
        public EventsBulk read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<Event> events = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null under any key is skipped, so {"bulk": null} leaves events null just
                // like a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "bulk":
                        events = this.eventsAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped, so extra fields in the input don't break reading.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // If no non-null "bulk" was seen, events is still null here and the constructor throws
            // NullPointerException; {"bulk": []} gives an empty bulk.
            return new EventsBulkGson(events);
        }

        @Override
        public void write(JsonWriter jsonWriter,
                          EventsBulk object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("bulk");
            // The key is always written, giving output such as {"bulk":[...]}.
            this.eventsAdapter.write(jsonWriter, object.events());
            jsonWriter.endObject();
        }
    }
}
