/*
 * Callback for finished registration; BaseRegistrationPresenter hands it the attached form view
 * after LoginUserReady.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

public interface RegistrationListener {
	void onComplete(RegistrationFormView view);
}
