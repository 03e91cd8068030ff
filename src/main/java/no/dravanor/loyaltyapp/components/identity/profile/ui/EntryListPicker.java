/*
 * Picks, out of a fixed list of profile entries, those whose stored value matches any of a set of
 * raw selected objects; the Formatter methods return null, so only filterSelected produces data.
 */
package no.dravanor.loyaltyapp.components.identity.profile.ui;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatter;

public class EntryListPicker implements Formatter<List<ProfileEntry>> {

    private final List<ProfileEntry> entries;

    public EntryListPicker(List<ProfileEntry> entries) {
        this.entries = entries;
    }

    @Override
    public String format(List<ProfileEntry> val) {
        return null;
    }

    @Override
    public List<ProfileEntry> parse(String text) {
        return null;
    }

    /**
     * The result keeps the order of entries, an entry that matches two selection objects is added
     * twice, and an entry whose type is neither "integer" nor "string" is never added.
     */
    public List<ProfileEntry> filterSelected(List<Object> selection) {
        List<ProfileEntry> list = new ArrayList<>();
        for (ProfileEntry entry : entries) {
            for (Object obj : selection) {
                // For integer entries, each selection object must be a Double, and it is truncated
                // before comparing: 3.0 and 3.7 both become "3" and match value "3".
                if (entry.getType().equals("integer")) {
                    String value = String.valueOf(((Double) obj).intValue());
                    if (value.equals(entry.getValue())) {
                        list.add(entry);
                    }
                } else if (entry.getType().equals("string")) {
                    if (entry.getValue().equals(obj)) {
                        list.add(entry);
                    }
                }
            }
        }

        return list;
    }
}
