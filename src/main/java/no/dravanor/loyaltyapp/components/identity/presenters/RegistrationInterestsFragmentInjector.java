/*
 * Dagger members injector for the registration fragment; it copies one instance from each of its
 * two providers into the fragment's @Inject fields.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import app.resources.ThrowableMessageProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public final class RegistrationInterestsFragmentInjector implements MembersInjector<RegistrationInterestsFragment> {
  private final Provider<ThrowableMessageProvider> errorMapperProvider;
  private final Provider<TextTransformer> stringsProvider;

  public RegistrationInterestsFragmentInjector(Provider<ThrowableMessageProvider> errorMapperProvider, Provider<TextTransformer> stringsProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<RegistrationInterestsFragment> create(Provider<ThrowableMessageProvider> errorMapperProvider, Provider<TextTransformer> stringsProvider) {
    return new RegistrationInterestsFragmentInjector(errorMapperProvider, stringsProvider);
  }

  @Override
  public void injectMembers(RegistrationInterestsFragment instance) {
    // A null target is refused with a NullPointerException that carries an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of the two assignments does not matter, since neither field is read here.
    instance.errorMapper = errorMapperProvider.get();
    instance.strings = stringsProvider.get();
  }
}
