/*
 * Dagger members injector for RegistrationFragment: it holds two providers and assigns the
 * fragment's errorMapper and nameFormatter fields from them in injectMembers. Each injection asks
 * the providers anew, so the providers' own scoping decides whether instances are shared between
 * fragments.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.resources.ThrowableMessageProvider;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public final class RegistrationFragmentMembersInjector implements MembersInjector<RegistrationFragment> {
  /**
   * Source of the fragment's errorMapper field.
   */
  private final Provider<ThrowableMessageProvider> presenterProvider;

  private final Provider<TextTransformer> nameFormatterProvider;

  public RegistrationFragmentMembersInjector(
      Provider<ThrowableMessageProvider> presenterProvider,
      Provider<TextTransformer> nameFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.nameFormatterProvider = nameFormatterProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<RegistrationFragment> create(
      Provider<ThrowableMessageProvider> presenterProvider,
      Provider<TextTransformer> nameFormatterProvider) {
    return new RegistrationFragmentMembersInjector(presenterProvider, nameFormatterProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // A null instance fails with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.errorMapper = presenterProvider.get();
    instance.nameFormatter = nameFormatterProvider.get();
  }
}
