/*
 * Moves one named value between ProfilePersonalDetails and a FormField2, using a Formatter to
 * convert between the stored object and the field's text. Ordinary fields go through readDetails
 * and writeDetails. Radio-group fields are skipped there: collectValue writes them into a value
 * map, and applyConsents sets them from user consents. The read, write, collect and consent
 * methods all do nothing for fields whose isValidateOnSubmit is false.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatter;
import no.dravanor.loyaltyapp.components.identity.profileform.RadioGroupField;

/**
 * BIND FORM FIELD TO PERSONAL DETAILS
 */
public class ProfileFieldBinding<T> implements FormField.FieldAccessor<ProfilePersonalDetails> {

    private final String name;
    private final Formatter<T> formatter;

    public ProfileFieldBinding(String name, Formatter<T> formatter) {
        this.name = name;
        this.formatter = formatter;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void readDetails(ProfilePersonalDetails details, FormField2 field) {
        if (!field.isValidateOnSubmit() || details.get(name) == null) return;
        // The cast is unchecked, so a type mismatch shows up as a ClassCastException inside
        // format, and the raw value's String.valueOf text is used instead.
        try {
            field.setValue(formatter.format((T) details.get(name)));
        } catch (ClassCastException e) {
            field.setValue(String.valueOf(details.get(name)));
        }
    }

    @Override
    public void writeDetails(FormField2 field, ProfilePersonalDetails details) {
        if (!field.isValidateOnSubmit() || (field.getView() instanceof RadioGroup)) return;

        T value = formatter.parse(field.getValue());

        /*
         * Always add 2 hours to selected date
         */
        if (name.equals("birthday") && field.getValue() != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime((Date) formatter.parse(field.getValue()));
            cal.setTimeInMillis(cal.getTimeInMillis() + 60 * 60 * 2 * 1000);
            value = (T) cal.getTime();
        }
        details.set(name, value);
    }

    @Override
    public void collectValue(FormField2 field, HashMap<String, Object> formValues) {
        if (!field.isValidateOnSubmit() || !(field.getView() instanceof RadioGroup)) return;

        // A tag of "field:xyz" gives the map key "xyz"; the group's first two children are read as
        // the two options.
        String fieldName = ((RadioGroup) ((RadioGroupField) field).getView()).getTag().toString().replace("field:", "");
        RadioButton optionOne = (RadioButton) ((RadioGroup) ((RadioGroupField) field).getView()).getChildAt(0);
        RadioButton optionTwo = (RadioButton) ((RadioGroup) ((RadioGroupField) field).getView()).getChildAt(1);

        // Nothing is added when neither option is checked; otherwise status is true for the first
        // option and false for the second.
        if (optionOne.isChecked() || optionTwo.isChecked()) {
            HashMap<String, Object> response = new HashMap<>();
            response.put("status", optionOne.isChecked());
            formValues.put(fieldName, response);
        }
    }

    @Override
    public void applyConsents(UserConsentsRRO consents, FormField2 field) {
        if (consents == null || !field.isValidateOnSubmit() || !(field.getView() instanceof RadioGroup))
            return;

        for (Map.Entry<String, Object> entry : consents.getConsents().entrySet()) {
            // The consent key is compared with the field's debug label without its "field:"
            // prefix, and the first match ends the method.
            if (entry.getKey().equals(field.getField().getDebugLabel().replace("field:", ""))) {

                boolean value = ((com.google.gson.internal.LinkedTreeMap) entry.getValue()).get("status").equals(Boolean.TRUE);

                // first option for a given consent, second option otherwise
                RadioButton toCheck = (RadioButton) ((RadioGroupField) field).getView().getChildAt(!value ? 1 : 0);
                // Posting with zero delay runs the check on a later pass of the view's message
                // queue rather than immediately.
                toCheck.postDelayed(() -> toCheck.setChecked(true), 0);
                return;
            }
        }
    }
}
