/*
 * Rebuilds a form inside a container. It clears the container, binds each field through that
 * field's own converter, and gathers pickers and picker sources for the returned
 * IdentityFormManager.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.pickers.ClickTarget;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerInput;

public class FormBuilder {

    public IdentityFormManager buildForm(ViewGroup container, FormBinding<?> fullForm) {
        // Clearing first means a repeated call on the same container replaces the old form instead
        // of adding to it.
        container.removeAllViews();
        List<FormField2> fields = new ArrayList<>();
        List<PickerInput> pickers = new ArrayList<>();
        List<ClickTarget> clickTargets = new ArrayList<ClickTarget>();

        for (FormField f: fullForm.getFields()) {
            fields.add(f.getConverter().bind(f,container));
            // Only pickers of fields that validate on change are tracked; picker sources are
            // collected regardless of that flag.
            if (f.isValidateOnChange() && f.getPicker() != null) {
                pickers.add(f.getPicker());
            }
            if (f.getPickerSource() != null) {
                clickTargets.add(f.getPickerSource());
            }
        }

        return new IdentityFormManager(fields, pickers, clickTargets);
    }

}
