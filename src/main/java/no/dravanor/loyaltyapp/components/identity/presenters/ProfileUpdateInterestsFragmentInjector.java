/*
 * Dagger members injector for the profile-update fragment, writing its error mapper and text
 * transformer fields from the providers given at construction.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import app.resources.ThrowableMessageProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public final class ProfileUpdateInterestsFragmentInjector implements MembersInjector<ProfileUpdateInterestsFragment> {
  private final Provider<ThrowableMessageProvider> errorMapperProvider;
  private final Provider<TextTransformer> stringsProvider;

  public ProfileUpdateInterestsFragmentInjector(Provider<ThrowableMessageProvider> errorMapperProvider, Provider<TextTransformer> stringsProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<ProfileUpdateInterestsFragment> create(Provider<ThrowableMessageProvider> errorMapperProvider, Provider<TextTransformer> stringsProvider) {
    return new ProfileUpdateInterestsFragmentInjector(errorMapperProvider, stringsProvider);
  }

  @Override
  public void injectMembers(ProfileUpdateInterestsFragment instance) {
    // A null fragment fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, so this class in the same package can assign them directly;
    // each call takes a new get from each provider.
    instance.errorMapper = errorMapperProvider.get();
    instance.strings = stringsProvider.get();
  }
}
