/*
 * Builds the on-screen birth-year list for one form field. The constructor converts the allowed
 * years from strings to ints once. createView inflates an InFormPickerView, tags it with the field
 * key, sets its label, row limit and allowed years, and adds it to the parent.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.profileform.ViewFactory;

public class InFormPickerViewFactory implements ViewFactory {
    private final FieldDescriptor fieldDefinition;
    private final int maxElements;
    private final int [] values;

    public InFormPickerViewFactory(FieldDescriptor fieldDefinition, int maxElements, List<String> values) {
        this.fieldDefinition = fieldDefinition;
        this.maxElements = maxElements;

        this.values = new int[values.size()];

        // Each entry must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException during construction.
        for (int i = 0; i < values.size(); i++) {
            this.values[i] = Integer.parseInt(values.get(i));
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        // The view is inflated unattached and added explicitly below, so it is fully configured
        // before it joins the parent.
        InFormPickerView view = (InFormPickerView) LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.in_form_picker_instance, parent, false);
        // The tag is built from the key, e.g. "field:" plus the key text.
        view.setTag("field:" + fieldDefinition.getKey());
        view.setPropertyName(fieldDefinition.getLabel());
        view.setMaxElements(maxElements);
        view.setValues(values);
        parent.addView(view);
        return view;
    }

}
