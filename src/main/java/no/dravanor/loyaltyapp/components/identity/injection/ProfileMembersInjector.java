/*
 * Declares the injection contract for the profile, forced-profile-update, interests and parking
 * types. Each void method fills members of an existing activity or fragment, and each no-argument
 * method returns a presenter, contract or view type from the component. Match getters by return
 * type: getHint, for example, yields ProfilePresenter2.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.forced_profile_update.FirstPageFragment;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateFragment;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivity;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.presenters.ProfileUpdateInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.presenters.ProfileUpdateInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ConsentStepContract;
import no.dravanor.loyaltyapp.components.identity.profile.PersonalDetailsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter2;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfilePropertyFragment;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;

public interface ProfileMembersInjector {

  void injectForcedUpdate(FirstPageFragment firstPageFragment);

  void injectSkipInterestsHandler(ProfileUpdateInterestsFragment skipInterestsHandler);

  void injectProfileUpdate(ProfileUpdateActivity profileUpdateActivity);

  /**
   * This is the profile package's PersonalDetailsFragment, a separate class from the registration
   * one that RegistrationMembersInjector fills.
   */
  void injectPersonalDetails(
      PersonalDetailsFragment personalDetailsFragment);

  void injectParking(ParkingActivity parkingActivity);

  /**
   * Fully qualified because the imported profile.ui.ProfileInterestsFragment is taken by
   * injectProfileInterests; the two methods target different fragment types.
   */
  void injectInterestsErrorHandler(no.dravanor.loyaltyapp.components.identity.presenters.ProfileInterestsFragment interestsErrorHandler);

  ProfilePresenter2 getHint();

  ProfileUpdatePresenter getAllowedValues();

  void injectProfile(ProfileActivity profileActivity);

  ConsentStepContract builder();

  void injectProfileProperty(ProfilePropertyFragment profilePropertyFragment);

  /**
   * DetailsSelectionView is the same registration type that
   * RegistrationMembersInjector.getRegistrationPresenter returns.
   */
  DetailsSelectionView getFormatter();

  void injectProfileInterests(ProfileInterestsFragment profileInterestsFragment);

  void injectProfileUpdateFragment(
      ProfileUpdateFragment profileUpdateFragment);

  InterestsPresenter getDefaultValue();

  ProfileUpdateInterestsPresenter getLocale();
}
