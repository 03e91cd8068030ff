/*
 * Dagger members injector that fills the profile fragment's two @Inject fields from their
 * providers.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import app.resources.ThrowableMessageProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public final class ProfileInterestsFragmentInjector implements MembersInjector<ProfileInterestsFragment> {
  private final Provider<TextTransformer> stringsProvider;
  private final Provider<ThrowableMessageProvider> errorMapperProvider;

  public ProfileInterestsFragmentInjector(Provider<TextTransformer> stringsProvider, Provider<ThrowableMessageProvider> errorMapperProvider) {
    this.stringsProvider = stringsProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static MembersInjector<ProfileInterestsFragment> create(Provider<TextTransformer> stringsProvider, Provider<ThrowableMessageProvider> errorMapperProvider) {
    return new ProfileInterestsFragmentInjector(stringsProvider, errorMapperProvider);
  }

  @Override
  public void injectMembers(ProfileInterestsFragment instance) {
    // Rejects a null target up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the providers again, so whether the same instances come back
    // depends on the providers' scope.
    instance.strings = stringsProvider.get();
    instance.errorMapper = errorMapperProvider.get();
  }
}
