/*
 * Maps a shop's DayHours array one to one onto label/value entries, in array order, and wraps them
 * in a single group. Group and Entry are plain holders whose fields are final, and the list row
 * reads them.
 */
package no.dravanor.loyaltyapp.components.shops.openinghours;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.modules.shared.core.ui.common.ProfileForm;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.DayHours;
import no.dravanor.loyaltyapp.components.shops.data.Shop;

/**
 * Turns a shop's opening hours array into the groups of "day: hours" entries its list row shows.
 */
public class LocationSource {

    /**
     * One group holding an entry per day of the shop's array, or null when the shop has none.
     */
    public List<Group> getOpeningHours(Shop shop) {
        if (shop.getOpeningHoursArray() == null) {
            // Null here, not an empty list, marks a shop without hours; an empty array instead
            // gives one group with no entries.
            return null;
        }
        List<Entry> entries = new ArrayList<>();
        for (DayHours day : shop.getOpeningHoursArray()) {
            // The label is the formatted day name, and the value is the hours string passed
            // through unchanged.
            entries.add(new Entry(ProfileForm.formatDayName(day.getName()), day.getHours()));
        }
        // singletonList cannot be modified, so callers must not add groups to the result.
        return Collections.singletonList(new Group(entries));
    }

    /** A group of opening hours entries. */
    public static class Group {
        private final List<Entry> entries;

        public Group(List<Entry> entries) {
            this.entries = entries;
        }

        public List<Entry> getEntries() {
            return entries;
        }
    }

    /** One label (a day) and its hours. */
    public static class Entry {
        private final String label;
        private final String value;

        public Entry(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
