/*
 * A Dagger factory with no dependency but the module. Every get() calls
 * ApplicationModule.provideDownloadService and throws a NullPointerException if it returns null.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.articles.article.ArticleDownloadService;

/**
 * Supplies the calendar file reader through ApplicationModule.provideDownloadService.
 */
public final class ArticleDownloadServiceFactory implements Factory<ArticleDownloadService> {
  private final ApplicationModule module;

  public ArticleDownloadServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ArticleDownloadService get() {
    // No instance is kept here, so any single-instance behaviour must come from scoping in the
    // component.
    return Preconditions.checkNotNull(
        module.provideDownloadService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleDownloadService> create(ApplicationModule module) {
    return new ArticleDownloadServiceFactory(module);
  }
}
