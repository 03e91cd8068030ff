/*
 * Presenter operations for the consent step, driving a ConsentStepView through loading, content,
 * empty and error displays.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import app.ui.base.MvpPresenter;

public interface ConsentStepContract extends MvpPresenter<ConsentStepView> {

	void loadConsentStep();

	   void showLoadingState();

	void clearConsentStep();

	void showConsentError();


	void showConsentContent();

	void showConsentEmpty();

}
