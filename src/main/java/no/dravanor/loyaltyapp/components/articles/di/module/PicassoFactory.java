/*
 * Exposes ApplicationModule.providePicasso as a Dagger Factory. The module builds the Picasso
 * image loader from the ArticleConfig taken from the config provider.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;

/**
 * Supplies the image loader through ApplicationModule.providePicasso.
 */
public final class PicassoFactory implements Factory<Picasso> {
  private final ApplicationModule module;
  private final Provider<ArticleConfig> configProvider;

  public PicassoFactory(ApplicationModule module, Provider<ArticleConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Picasso get() {
    // Every get() resolves the config and calls the module anew. A null loader becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePicasso(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(ApplicationModule module, Provider<ArticleConfig> configProvider) {
    return new PicassoFactory(module, configProvider);
  }
}
