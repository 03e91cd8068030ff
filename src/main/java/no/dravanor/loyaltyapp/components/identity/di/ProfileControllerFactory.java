/*
 * Builds a PhoneNumberUpdater from an IdentityRepository, an AuthManager and the FormConfig by
 * passing them to an IdentityModule3 method. The three providers are resolved in that order on
 * every get(). The module is invoked each time, with no caching in this class, and a null updater
 * ends in a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.profile.model.PhoneNumberUpdater;

/**
 * Supplies PhoneNumberUpdater through IdentityModule3.provideProfileRepository. Neither the class
 * name nor the method name matches the provided type.
 */
public final class ProfileControllerFactory implements Factory<PhoneNumberUpdater> {
  private final IdentityModule3 module;

  /**
   * Resolved on every get(), so the binding behind this Provider decides whether successive
   * updaters share one repository.
   */
  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<FormConfig> formConfigProvider;

  public ProfileControllerFactory(
      IdentityModule3 module,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FormConfig> formConfigProvider) {
    this.module = module;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.formConfigProvider = formConfigProvider;
  }

  public static Factory<PhoneNumberUpdater> create(
      IdentityModule3 module,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FormConfig> formConfigProvider) {
    return new ProfileControllerFactory(module, identityRepositoryProvider, authManagerProvider, formConfigProvider);
  }

  @Override
  public PhoneNumberUpdater get() {
    PhoneNumberUpdater result =
        module.provideProfileRepository(identityRepositoryProvider.get(), authManagerProvider.get(), formConfigProvider.get());
    // Enforces the non-@Nullable contract: the caller either gets a non-null updater or an
    // exception.
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
