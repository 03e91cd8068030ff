/*
 * Field binder for the birth-year list. It pairs each InFormPickerView handed to createField with
 * a BirthYearFieldPresenter bound to the given form, and the form reads and writes the value
 * through that presenter.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.profileform.FormFieldBinder;
import no.dravanor.loyaltyapp.components.identity.profileform.ViewFactory;

public class InFormPickerPresenterFactory extends FormFieldBinder<InFormPickerView> {
    public InFormPickerPresenterFactory(ViewFactory viewFactory) {
        super(viewFactory);
    }

    @Override
    protected FormField2<InFormPickerView> createField(InFormPickerView view, FormField form) {
        return new BirthYearFieldPresenter(form, view);
    }
}
