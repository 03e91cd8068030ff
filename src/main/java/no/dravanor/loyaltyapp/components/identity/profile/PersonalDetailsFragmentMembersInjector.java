/*
 * Fills the injectable fields of PersonalDetailsFragment from four providers. create and the
 * constructor only store the providers, and each injectMembers call then asks every provider for a
 * value and assigns it straight to the fragment's package-visible fields.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import app.resources.ThrowableMessageProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;

public final class PersonalDetailsFragmentMembersInjector implements MembersInjector<PersonalDetailsFragment> {

  private final Provider<FormNavigator> formRenderer;
  private final Provider<FormBuilder> formFactory;
  private final Provider<ThrowableMessageProvider> errorMessageMapper;
  /**
   * The value from this provider goes into the fragment's navigationHelper field.
   */
  private final Provider<FormConfig> navigator;

  public PersonalDetailsFragmentMembersInjector(
          Provider<FormNavigator> formRenderer,
          Provider<FormBuilder> formFactory,
          Provider<ThrowableMessageProvider> errorMessageMapper,
          Provider<FormConfig> navigator) {

    this.formRenderer = formRenderer;
    this.formFactory = formFactory;
    this.errorMessageMapper = errorMessageMapper;
    this.navigator = navigator;
  }

  public static MembersInjector<PersonalDetailsFragment> create(
          Provider<FormNavigator> formRenderer,
          Provider<FormBuilder> formFactory,
          Provider<ThrowableMessageProvider> errorMessageMapper,
          Provider<FormConfig> navigator) {

    return new PersonalDetailsFragmentMembersInjector(
            formRenderer, formFactory, errorMessageMapper, navigator);
  }

  @Override
  public void injectMembers(PersonalDetailsFragment instance) {
    // A null target fails before any provider is called, so no provider is touched for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formRenderer = formRenderer.get();
    instance.formFactory = formFactory.get();
    instance.errorMessageMapper = errorMessageMapper.get();
    instance.navigationHelper = navigator.get();
  }
}
