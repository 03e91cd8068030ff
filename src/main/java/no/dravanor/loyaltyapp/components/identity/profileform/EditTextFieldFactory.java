package no.dravanor.loyaltyapp.components.identity.profileform;

import android.widget.EditText;

import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormItem;

/**
 * Binds EditText views produced by the given ViewFactory to EditTextFormField instances.
 */
public class EditTextFieldFactory extends FormFieldBinder<EditText> {

    public EditTextFieldFactory(ViewFactory container) {
        super(container);
    }

    @Override
    protected FormField<EditText> create(EditText view, FormItem container) {
        return new EditTextFormField(container, view);
    }
}
