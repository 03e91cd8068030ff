/*
 * Maps between ProfileEntry options and text. format shows an entry's label, and parse looks up
 * the option whose value or label equals the input.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.formatters;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public class OptionFormatter implements Formatter<ProfileEntry> {

    private final List<ProfileEntry> options;
    private final String fieldType;

    public OptionFormatter(List<ProfileEntry> options, String fieldType) {
        this.options = options;
        this.fieldType = fieldType;
    }

    private boolean matches(String input, ProfileEntry option) {
        // For "integer" fields the value is rendered through Double, so a value of 3 matches the
        // input "3.0" but not "3"; labels still match exactly. fieldType must not be null.
        if (fieldType.equals("integer")) {
            return Double.valueOf(option.getValue()).toString().equals(input) || (option.getLabel() != null && option.getLabel().equals(input));
        } else {
            return option.getValue().equals(input) || (option.getLabel() != null && option.getLabel().equals(input));
        }
    }

    @Override
    public String format(ProfileEntry object) {
        return object.getLabel();
    }

    @Override
    public ProfileEntry parse(String input) {
        ProfileEntry foundOption = null;

        // Checks every option without stopping, so the last match wins; if nothing matches, parse
        // returns null.
        for (ProfileEntry option : options) {
            if (matches(input, option)) {
                foundOption = option;
            }
        }

        return foundOption;
    }

}
