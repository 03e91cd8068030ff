/*
 * Binds a picker-backed profile entry between ProfilePersonalDetails and a form field, converting
 * through an OptionFormatter whose parsed entries carry both a label and a stored value. When type
 * is "integer", the stored number is read as a double and written back as an Integer.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.OptionFormatter;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public class PickerFieldBinding extends ProfileFieldBinding<ProfileEntry> {

    private final String name;
    private final String type;
    private final OptionFormatter formatter;

    public PickerFieldBinding(String name, String type, OptionFormatter formatter) {
        super(name, formatter);
        this.name = name;
        this.type = type;
        this.formatter = formatter;
    }

    @Override
    public void readDetails(ProfilePersonalDetails details, FormField2 field) {
        String value = null;

        if (type.equals("integer")) {
            // A stored 3.0 reaches the formatter as the string "3.0"; a missing value leaves value
            // null.
            if (details.get(name) != null)
                value = Double.toString((double) details.get(name));
        } else {
            value = (String) details.get(name);
        }

        ProfileEntry entry = formatter.parse(value);

        // Only a recognised entry updates the field; otherwise the field keeps its current text.
        if (entry != null) {
            field.setValue(entry.getLabel());
        }
    }

    @Override
    public void writeDetails(FormField2 field, ProfilePersonalDetails details) {
        String value = field.getValue();
        // An empty or null selection leaves the stored detail as it is rather than clearing it.
        if (value == null || value.isEmpty()) return;

        ProfileEntry entry = formatter.parse(field.getValue());

        if (type.equals("integer")) {
            details.set(name, Integer.valueOf(entry.getValue()));
        } else {
            details.set(name, entry.getValue());
        }
    }

    @Override
    public String getName() {
        return name;
    }

}
