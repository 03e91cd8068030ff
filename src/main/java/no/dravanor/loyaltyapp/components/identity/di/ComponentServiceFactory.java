/*
 * Hands Dagger an OkHttpClient by pulling a FormConfig from its provider and passing it to the
 * module's provideComponentService method, then rejecting a null result. Nothing is cached here,
 * so every get() asks the provider and the module again; any reuse of one client has to come from
 * whatever wraps this factory.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

/**
 * Dagger factory for okhttp3.OkHttpClient, built by AppModule.provideComponentService from a FormConfig.
 */
public final class ComponentServiceFactory implements Factory<okhttp3.OkHttpClient> {
  private final AppModule appModule;

  private final Provider<FormConfig> componentProvider;

  public ComponentServiceFactory(AppModule appModule,
      Provider<FormConfig> componentProvider) {
    this.appModule = appModule;
    this.componentProvider = componentProvider;
  }

  public static Factory<okhttp3.OkHttpClient> create(AppModule appModule,
      Provider<FormConfig> componentProvider) {
    return new ComponentServiceFactory(appModule, componentProvider);
  }

  @Override
  public okhttp3.OkHttpClient get() {
    okhttp3.OkHttpClient result = appModule.provideComponentService(componentProvider.get());
    // A null from the module becomes a NullPointerException at this point of injection, so a
    // consumer never receives null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
