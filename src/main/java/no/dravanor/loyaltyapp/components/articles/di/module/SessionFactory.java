/*
 * Exposes ApplicationModule.provideSession as a Dagger Factory. The module derives the
 * SessionProvider from the ArticleConfig that the config provider returns.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * Supplies the member session from the configuration through ApplicationModule.provideSession.
 */
public final class SessionFactory implements Factory<SessionProvider> {
  private final ApplicationModule module;
  private final Provider<ArticleConfig> configProvider;

  public SessionFactory(ApplicationModule module, Provider<ArticleConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public SessionProvider get() {
    // The config is fetched again on each get(), so this factory holds no session between calls. A
    // null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSession(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionProvider> create(ApplicationModule module, Provider<ArticleConfig> configProvider) {
    return new SessionFactory(module, configProvider);
  }
}
