/*
 * Exposes ApplicationModule.provideConfig as a Dagger Factory for ArticleConfig, the type several
 * factories here take through their config providers.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;

/**
 * Supplies the app's article configuration through ApplicationModule.provideConfig.
 */
public final class ConfigFactory implements Factory<ArticleConfig> {
  private final ApplicationModule module;

  public ConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ArticleConfig get() {
    // Calls the module on every get(), and a null result throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleConfig> create(ApplicationModule module) {
    return new ConfigFactory(module);
  }
}
