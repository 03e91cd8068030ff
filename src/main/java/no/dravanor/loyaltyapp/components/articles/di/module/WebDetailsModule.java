/*
 * Exposes FilePreviewModule.providePresenter as a Dagger Factory, so each get() yields a new
 * FilePreviewPresenterImpl. That presenter is built on the ArticleService taken from the service
 * provider.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleService;

/**
 * Supplies the file preview presenter through FilePreviewModule.providePresenter.
 */
public final class WebDetailsModule implements Factory<FilePreviewPresenter> {
  private final FilePreviewModule module;
  private final Provider<ArticleService> serviceProvider;

  public WebDetailsModule(FilePreviewModule module, Provider<ArticleService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FilePreviewPresenter get() {
    // The service is resolved before the presenter is made. Should the module ever return null,
    // checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilePreviewPresenter> create(FilePreviewModule module, Provider<ArticleService> serviceProvider) {
    return new WebDetailsModule(module, serviceProvider);
  }
}
