/*
 * Accepts a string when the supplied DateFormat can parse it.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

import java.text.DateFormat;
import java.text.ParseException;

public class DateValidator extends Validator {

    private final DateFormat dateFormat;

    public DateValidator(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public boolean validate(String input) {
        try {
            // DateFormat.parse(String) succeeds when a date is found at the start of the text, so
            // text after a valid date still passes; only ParseException means invalid.
            dateFormat.parse(input);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
