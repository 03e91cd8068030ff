/*
 * Adapts an InFormPickerView to the FormField2 contract. Reading and writing the field value pass
 * straight through to the view's comma-joined year string, while refresh and logout do nothing.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.FormField;

public class BirthYearFieldPresenter extends FormField2<InFormPickerView> {
    public BirthYearFieldPresenter(FormField form, InFormPickerView ui) {
        super(form, ui);
    }

    @Override
    public void onRefresh() {
        // no-op
    }

    @Override
    public void onLogout() {

    }

    @Override
    public String getValue() {
        return getView().getValue();
    }

    @Override
    public void setValue(String value) {
        getView().setValue(value);
    }
}
