/*
 * Exposes ApplicationModule.provideTracker as a Dagger Factory for the ArticleTracker. The module
 * takes it from the ArticleConfig returned by the config provider.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import app.tracker.events.ArticleTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;

/**
 * Supplies the article tracker from the configuration through ApplicationModule.provideTracker.
 */
public final class StorageFactory implements Factory<ArticleTracker> {
  private final ApplicationModule module;
  private final Provider<ArticleConfig> configProvider;

  public StorageFactory(ApplicationModule module, Provider<ArticleConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ArticleTracker get() {
    // Asks the provider and then the module on every call. A null tracker is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTracker(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleTracker> create(ApplicationModule module, Provider<ArticleConfig> configProvider) {
    return new StorageFactory(module, configProvider);
  }
}
