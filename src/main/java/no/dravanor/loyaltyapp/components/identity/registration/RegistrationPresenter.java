/*
 * Presenter contract for the personal-details form: load the schema and field values, react once
 * the form is bound, then submit it.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import app.ui.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityFormManager;

public interface RegistrationPresenter extends MvpPresenter<RegistrationFormView> {
	void onFormBound(IdentityFormManager formManager);

	void submitForm(IdentityFormManager formManager);

	void loadSchema();

	void loadFieldValues(Object loginValue);
}
