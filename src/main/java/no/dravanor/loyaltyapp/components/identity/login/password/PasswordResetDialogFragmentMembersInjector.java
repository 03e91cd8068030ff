/*
 * Dagger members injector that fills PasswordResetDialogFragment's package-private controller and
 * messageProvider fields from the two providers it is given. The fragment reaches it through
 * LoginMembersInjector in onCreate.
 */
package no.dravanor.loyaltyapp.components.identity.login.password;

import app.resources.ThrowableMessageProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PasswordResetDialogFragmentMembersInjector implements
        MembersInjector<PasswordResetDialogFragment> {
  private final Provider<LoginController> controllerProvider;
  private final Provider<ThrowableMessageProvider> messageProviderProvider;

  public PasswordResetDialogFragmentMembersInjector(
      Provider<LoginController> controllerProvider,
      Provider<ThrowableMessageProvider> messageProviderProvider) {
    this.controllerProvider = controllerProvider;
    this.messageProviderProvider = messageProviderProvider;
  }

  public static MembersInjector<PasswordResetDialogFragment> create(
      Provider<LoginController> controllerProvider,
      Provider<ThrowableMessageProvider> messageProviderProvider) {
    return new PasswordResetDialogFragmentMembersInjector(
        controllerProvider, messageProviderProvider);
  }

  @Override
  public void injectMembers(PasswordResetDialogFragment instance) {
    // A null target fails at once with NullPointerException, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks the providers again, so the bindings behind them decide whether
    // fragments share one controller.
    instance.controller = controllerProvider.get();
    instance.messageProvider = messageProviderProvider.get();
  }
}
