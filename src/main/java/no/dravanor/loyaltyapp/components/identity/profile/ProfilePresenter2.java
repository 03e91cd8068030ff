/*
 * Presenter contract for the profile screen. PersonalDetailsFragment calls saveFormModel after
 * building the form and showFormModel on submit.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import app.ui.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityFormManager;

/**
 * Profile screen presenter
 */
public interface ProfilePresenter2 extends MvpPresenter<ProfileView2> {

  void showFormModel(IdentityFormManager formModel);

  void saveFormModel(IdentityFormManager formModel);
}
