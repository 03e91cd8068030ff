/*
 * Base class that turns a field schema into a bound view field. bind inflates a container through
 * the ViewFactory and finds the child tagged with the schema's debug label. It then lets the
 * subclass wrap that view in createField and applies the schema's mandatory and validate-on-change
 * flags to the result.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.view.View;
import android.view.ViewGroup;

import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormField2;

public abstract class FormFieldBinder<V extends View> {

    private final ViewFactory inflater;

    public FormFieldBinder(ViewFactory inflater) {
        this.inflater = inflater;
    }

    protected void applyVisibility(FormField2<V> field, FormField schema) {
        // The two checks are independent, so a field can get both calls, either one, or neither.
        if (schema.isMandatory()) {
            field.onRefresh();
        }

        if (!schema.isValidateOnChange()) {
            field.onLogout();
        }
    }

    @SuppressWarnings("unchecked")
    public FormField2<V> bind(FormField schema, ViewGroup parent) {
        final View container = inflater.createView(parent);
        final V view;

        try {
            view = (V) container.findViewWithTag(schema.getDebugLabel());
        } catch (ClassCastException e) {
            throw new IllegalStateException("View with tag: " + schema.getDebugLabel() + " is wrong type.");
        }

        // findViewWithTag returns null when no view in the container has the tag, so a layout
        // without that label fails here, naming the label.
        if (view == null) {
            throw new IllegalStateException("Inflated view doesn't have child with tag: " + schema.getDebugLabel());
        }

        FormField2<V> field = createField(view, schema);
        applyVisibility(field, schema);
        return field;
    }

    protected abstract FormField2<V> createField(V target, FormField schema);
}
