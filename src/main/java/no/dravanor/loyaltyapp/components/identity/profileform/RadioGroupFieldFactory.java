/*
 * Binds a RadioGroup made by the given view factory to a form field by wrapping it in
 * RadioGroupField, which reads and writes the group's choice as button text.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.widget.RadioGroup;

import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.FormField;

public class RadioGroupFieldFactory extends FormFieldBinder<RadioGroup>
{
    public RadioGroupFieldFactory(ViewFactory viewFactory) {
        super(viewFactory);
    }

    @Override
    protected FormField2<RadioGroup> createField(RadioGroup view, FormField field) {
        return new RadioGroupField(field, view);
    }
}
