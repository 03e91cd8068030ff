/*
 * Obtains the AuthManager from AppModule.provideAuthManager using a Context and the FormConfig,
 * both read from their providers on each get() call. The factory caches nothing, so repeated calls
 * return whatever the module hands back each time, and a null is rejected.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

public final class IdentityManagerFactory implements Factory<AuthManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FormConfig> formConfigProvider;

  public IdentityManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<FormConfig> formConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.formConfigProvider = formConfigProvider;
  }

  public static Factory<AuthManager> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<FormConfig> formConfigProvider) {
    return new IdentityManagerFactory(module, contextProvider, formConfigProvider);
  }

  @Override
  public AuthManager get() {
    // Context is resolved before FormConfig because Java evaluates arguments left to right.
    AuthManager result = module.provideAuthManager(contextProvider.get(), formConfigProvider.get());
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
