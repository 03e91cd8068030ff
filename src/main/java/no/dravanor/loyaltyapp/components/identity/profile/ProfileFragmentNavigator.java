package no.dravanor.loyaltyapp.components.identity.profile;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import no.dravanor.loyaltyapp.components.identity.AnimRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsFragment;

/**
 * Handles fragment operations for the profile screen
 */
public class ProfileFragmentNavigator {

  /**
   * Every method works on this manager, and fragments are found again by the fixed tags used when
   * they were added.
   */
  private final FragmentManager fragmentManager;

  public ProfileFragmentNavigator(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  /**
   * Add InterestsFragment
   *
   * @param fragment Instance of InterestsFragment
   */
  public void addInterestsFragment(InterestsFragment fragment) {
    // Backstack name and tag are both "fragments.interests"; findInterestsFragment relies on the
    // same tag.
    fragmentManager.beginTransaction()
                   .addToBackStack("fragments.interests")
                   .setCustomAnimations(AnimRes.slide_in_right, AnimRes.none, AnimRes.none, AnimRes.slide_out_right)
                   .add(ViewIds.contentView, fragment, "fragments.interests")
                   .commit();
  }

  /**
   * Add Interest fragment if it does not exists, show nothing otherwise
   *
   * @param fragment Instance of InterestsFragment
   */
  public void addInterestsFragmentIfAbsent(InterestsFragment fragment) {

    // The lookup checks only the tag, so a pending uncommitted add is not seen and can lead to a
    // second copy.
    if (findInterestsFragment() == null) {
      addInterestsFragment(fragment);
    }
  }

  /**
   * Add ProfileMultiChoiceFragment
   *
   * @param fragment Instance of ProfileMultiChoiceFragment
   */
  public void addMultiChoiceFragment(no.dravanor.loyaltyapp.components.identity.registration.InterestsFragment fragment) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Uses the same animations as the interests fragment: slide in on enter, slide out on pop.
    transaction.addToBackStack("fragments.multi_choice_property");
    transaction.setCustomAnimations(AnimRes.slide_in_right, AnimRes.none, AnimRes.none, AnimRes.slide_out_right);
    transaction.add(ViewIds.contentView, fragment, "fragments.multi_choice_property");
    transaction.commit();
  }

  /**
   * Add ProfileMultiChoiceFragment if there is no one added
   *
   * @param fragment Instance of ProfileMultiChoiceFragment
   */
  public void addMultiChoiceFragmentIfAbsent(no.dravanor.loyaltyapp.components.identity.registration.InterestsFragment fragment) {

    if (findMultiChoiceFragment() == null) {
      addMultiChoiceFragment(fragment);
    }
  }

  /**
   * Add PersonalDetailsFragment
   *
   * @param fragment Instance of PersonalDetailsFragment
   */
  public void addPersonalDetailsFragment(Fragment fragment) {
    // Not added to the back stack and not animated, so back navigation does not remove this
    // fragment.
    fragmentManager.beginTransaction()
                   .add(ViewIds.contentView, fragment, "fragments.personal_details")
                   .commit();
  }

  /**
   * Show PersonalDetailsFragment, if it is exists or add it if it is not added
   *
   * @param fragment Instance of PersonalDetailsFragment
   */
  public void showPersonalDetailsFragment(Fragment fragment) {
    Fragment personalDetailsFragment = findPersonalDetailsFragment();

    // Executing pending transactions right away makes the new fragment findable by tag at once.
    if (personalDetailsFragment == null) {
      addPersonalDetailsFragment(fragment);
      fragmentManager.executePendingTransactions();
    } else {
      // Shows the fragment already found by tag; the fragment passed in is not used here.
      fragmentManager.beginTransaction().show(personalDetailsFragment).commit();
    }
  }

  public void addTermsFragment(TermsAndConditionsFragment fragment) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Tag and back stack name must stay "fragments.terms_and_conditions" for findTermsFragment to
    // match.
    transaction.addToBackStack("fragments.terms_and_conditions");
    transaction.setCustomAnimations(AnimRes.slide_in_right, AnimRes.none, AnimRes.none, AnimRes.slide_out_right);
    transaction.add(ViewIds.contentView, fragment, "fragments.terms_and_conditions");
    transaction.commit();
  }

  /**
   * Add Terms fragment if there is no one added
   *
   * @param fragment Instance of TermsAndConditionsFragment
   */
  public void addTermsFragmentIfAbsent(TermsAndConditionsFragment fragment) {

    if (findTermsFragment() == null) {
      addTermsFragment(fragment);
    }
  }

  /**
   * Brings the multi-choice fragment's view to the front; below KitKat the parent is also re-laid out.
   */
  public void bringFormFragmentToFront() {
    no.dravanor.loyaltyapp.components.identity.registration.InterestsFragment view = findMultiChoiceFragment();
    if ((view != null) && (view.getView() != null)) {
      View formView = view.getView();
      formView.bringToFront();

      // Below KitKat bringToFront alone does not reorder on screen, so the parent is re-laid out
      // and redrawn.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        // Assumes the fragment view's parent is a ViewGroup.
        ViewGroup pv = (ViewGroup) formView.getParent();
        pv.requestLayout();
        pv.invalidate();
      }
    }
  }

  public InterestsFragment findInterestsFragment() {
    // Returns null when no fragment has this tag; the cast fails if another fragment type uses it.
    return (InterestsFragment) fragmentManager.findFragmentByTag("fragments.interests");
  }

  /**
   * Find ProfileMultiChoiceFragment
   *
   * @return Instance of ProfileMultiChoiceFragment
   */
  public no.dravanor.loyaltyapp.components.identity.registration.InterestsFragment findMultiChoiceFragment() {
    return (no.dravanor.loyaltyapp.components.identity.registration.InterestsFragment) fragmentManager.findFragmentByTag("fragments.multi_choice_property");
  }

  /**
   * Find PersonalDetailsFragment
   *
   * @return Instance of PersonalDetailsFragment
   */
  public Fragment findPersonalDetailsFragment() {
    return fragmentManager.findFragmentByTag("fragments.personal_details");
  }

  public TermsAndConditionsFragment findTermsFragment() {
    return (TermsAndConditionsFragment) fragmentManager.findFragmentByTag("fragments.terms_and_conditions");
  }

  public void popBackStack() {
    // Popping only when the stack is non-empty makes the call a no-op on an empty back stack.
    if (fragmentManager.getBackStackEntryCount() > 0) {
      // Runs at once instead of being queued, so the fragment state is already updated on return.
      fragmentManager.popBackStackImmediate();
    }
  }
}
