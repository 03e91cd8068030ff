/*
 * Keeps a form's fields keyed by name and binds picker helpers to those fields' views. The
 * constructor indexes the fields into an insertion-ordered map. attachPickers looks up each
 * picker's field by name and binds it to the field's view, while pausePickers forwards a pause to
 * the dialog pickers. validate walks the fields in constructor order to record overall validity
 * and the first failing field, and reset clears errors and that remembered field, so it should run
 * before a new validate pass.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.FragmentManager;
import android.widget.EditText;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.pickers.ClickTarget;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerInput;

public class IdentityFormManager {

    /**
     * LinkedHashMap keeps the constructor's list order, and that order decides which field
     * validate reports as first invalid.
     */
    private Map<String, FormField2> fields = new LinkedHashMap<>();
    private List<PickerInput> dialogPickers;
    private List<ClickTarget> optionPickers;
    /**
     * This is false until reset or validate runs, so isValid returns false on a fresh instance.
     */
    private boolean valid;
    /**
     * Only reset sets this back to null. validate assigns it only on a failure, so a passing run
     * keeps the field from an earlier failing run unless reset came first.
     */
    private FormField2 firstInvalid;

    public IdentityFormManager(List<FormField2> formFields,
                               List<PickerInput> dialogPickers,
                               List<ClickTarget> optionPickers) {

        for (FormField2 formField : formFields) {
            // A duplicate field name replaces the earlier field but keeps the first one's position
            // in iteration order.
            this.fields.put(formField.getFieldName(), formField);
        }

        // Both lists are kept as given. If either is null, pausePickers or attachPickers throws
        // when it loops over it.
        this.dialogPickers = dialogPickers;
        this.optionPickers = optionPickers;
    }

    public void reset() {

        this.valid = true;
        this.firstInvalid = null;

        for (FormField2 field : this.fields.values()) {
            field.clearError();
        }
    }

    public FormField2 getField(String key) {
        return this.fields.get(key);
    }

    /**
     * This throws NullPointerException when no field has the key, because getField then returns
     * null.
     */
    public String getValue(String key) {
        return this.getField(key).getValue();
    }

    /**
     * LinkedHashMap.values() is a live view in insertion order, not a snapshot.
     */
    public Collection<FormField2> getFields() {
        return this.fields.values();
    }

    public FormField2 getFirstInvalid() {
        return firstInvalid;
    }

    public boolean isValid() {
        return this.valid;
    }

    public void pausePickers() {
        for (PickerInput picker : this.dialogPickers) {
            picker.onPause();
        }
    }

    public void attachPickers(FragmentManager manager) {

        for (PickerInput picker : this.dialogPickers) {
            // Each dialog picker needs a field under its name whose view is an EditText; otherwise
            // this throws NullPointerException or ClassCastException.
            picker.attach((EditText) this.getField(picker.getFieldName()).getView(), manager);
        }

        for (ClickTarget picker : this.optionPickers) {
            picker.bindClick(this.getField(picker.getKey()).getView());
        }
    }

    // Stops at the first field that fails validation and remembers it.
    public void validate() {

        this.valid = true;

        for (final FormField2 field : this.fields.values()) {
            field.validate();
            // Fields after the first failure are not validated, so their error state stays as it
            // was before this call.
            if (!field.isValid()) {
                this.valid = false;
                this.firstInvalid = field;
                break;
            }
        }
    }
}
