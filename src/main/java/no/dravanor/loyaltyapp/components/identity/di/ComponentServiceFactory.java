package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

/**
 * Dagger factory for i.x, built by AppModule.provideComponentService from a FormConfig.
 */
public final class ComponentServiceFactory implements Factory<i.x> {
  private final AppModule appModule;

  private final Provider<FormConfig> componentProvider;

  public ComponentServiceFactory(AppModule appModule,
      Provider<FormConfig> componentProvider) {
    this.appModule = appModule;
    this.componentProvider = componentProvider;
  }

  public static Factory<i.x> create(AppModule appModule,
      Provider<FormConfig> componentProvider) {
    return new ComponentServiceFactory(appModule, componentProvider);
  }

  @Override
  public i.x get() {
    // componentProvider is resolved on every call, so the FormConfig passed in is whatever that
    // provider currently yields.
    i.x result = appModule.provideComponentService(componentProvider.get());
    // A null result throws NullPointerException here and is never returned.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
