/*
 * Declares the registration contract that IdentityComponentImpl2 implements: four inject methods
 * fill an existing activity or fragment, and three getters return objects from the component's
 * providers.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.presenters.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.presenters.RegistrationInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;

public interface RegistrationMembersInjector {

  void injectRegistration(RegistrationActivity registrationActivity);

  void injectRegistrationFields(RegistrationFragment viewModel);

  DetailsSelectionView getRegistrationPresenter();

  RegistrationPresenter getRegistrationBuilder();

  /**
   * IdentityComponentImpl2 serves this from profileUpdateProvider, which combines the parent's
   * InterestsModel and InterestsApi with the event bus.
   */
  InterestsPresenter getProfilePresenter();

  /**
   * Takes the registration package's PersonalDetailsFragment; the profile package has a separate
   * class of that name.
   */
  void injectRegistrationPresenter(PersonalDetailsFragment registrationScope);

  void injectMemberFields(RegistrationInterestsFragment memberCard);
}
