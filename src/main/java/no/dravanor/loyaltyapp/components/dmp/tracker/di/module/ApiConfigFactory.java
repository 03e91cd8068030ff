/*
 * Dagger factory for the AuthInterceptor2 that DmpModule.provideHttpClient adds to the client.
 * Each get() reads the DmpConfig from its provider and asks the module to build an interceptor
 * from its API key. A null result fails at once with NullPointerException and the message shown.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.AuthInterceptor2;

public final class ApiConfigFactory implements Factory<AuthInterceptor2> {
  private final DmpModule module;

  private final Provider<DmpConfig> trackerConfigProvider;

  public ApiConfigFactory(DmpModule module,
      Provider<DmpConfig> trackerConfigProvider) {
    this.module = module;
    this.trackerConfigProvider = trackerConfigProvider;
  }

  @Override
  public AuthInterceptor2 get() {
    return Preconditions.checkNotNull(module.provideApiConfig(trackerConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthInterceptor2> create(DmpModule module,
      Provider<DmpConfig> trackerConfigProvider) {
    return new ApiConfigFactory(module, trackerConfigProvider);
  }
}
