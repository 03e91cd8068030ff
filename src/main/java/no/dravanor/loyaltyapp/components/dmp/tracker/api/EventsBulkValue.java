/*
 * Holds the event list and gives the bulk value semantics: equality, hash and text form depend
 * only on that list.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import com.google.gson.annotations.SerializedName;

import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.Event;

import java.util.List;

abstract class EventsBulkValue extends EventsBulk {

    EventsBulkValue(List<Event> events) {
        // Rejecting null here means events() never returns null for any bulk built through this
        // class.
        if (events == null) {
            throw new NullPointerException("Null events");
        }
        this.events = events;
    }

    private final List<Event> events;

    @Override
    @SerializedName("bulk")
    public List<Event> events() {
        return events;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EventsBulk subclass compares equal when its events() list equals this one element by
        // element.
        if (o instanceof EventsBulk) {
            EventsBulk that = (EventsBulk) o;
            return this.events.equals(that.events());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the list hash XORed with a fixed constant, so equal lists always give equal
        // hashes, as equals requires.
        int h = 1000003;
        h ^= this.events.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "EventsBulk{"
                + "events=" + events
                + "}";
    }

}
