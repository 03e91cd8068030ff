/*
 * Turns EditText views into form fields. The inherited FormFieldBinder flow calls createField,
 * which pairs each EditText with its FormField in a new EditTextFormField.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.widget.EditText;

import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormField2;

public class EditTextFieldFactory extends FormFieldBinder<EditText> {

    public EditTextFieldFactory(ViewFactory container) {
        super(container);
    }

    @Override
    protected FormField2<EditText> createField(EditText view, FormField container) {
        return new EditTextFormField(container, view);
    }
}
