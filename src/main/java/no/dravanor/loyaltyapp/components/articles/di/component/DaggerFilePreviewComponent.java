/*
 * Builds the file-preview screen's graph from a parent ArticleComponent. The parent's getTracker()
 * result is injected into FilePreviewActivity, and its getArticleCache() result feeds the
 * presenter through WebDetailsModule.create together with a FilePreviewModule. Builder.build()
 * supplies that module itself and requires only the parent. Nothing here is memoized, so each
 * getPresenter() call goes back to the factory.
 */
package no.dravanor.loyaltyapp.components.articles.di.component;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewMembersInjector;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleService;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCategoriesModule;
import no.dravanor.loyaltyapp.components.articles.di.module.FilePreviewModule;
import no.dravanor.loyaltyapp.components.articles.di.module.WebDetailsModule;
import app.resources.ThrowableMessageProvider;

public final class DaggerFilePreviewComponent implements FilePreviewComponent {
  private javax.inject.Provider<ThrowableMessageProvider> articleDetailsProvider;

  private dagger.MembersInjector<FilePreviewActivity> filePreviewActivityInjector;

  private javax.inject.Provider<ArticleService> filePreviewHelperProvider;

  private javax.inject.Provider<FilePreviewPresenter> filePreviewPresenterProvider;

  private DaggerFilePreviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Every provider reads from the parent on each get() and throws NullPointerException if the
   * parent returns null. articleDetailsProvider is assigned before the injector that takes it.
   */
  private void initialize(final Builder builder) {
    this.articleDetailsProvider =
        new dagger.internal.Factory<ThrowableMessageProvider>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public ThrowableMessageProvider get() {
            return dagger.internal.Preconditions.checkNotNull(
                articleComponent.getTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.filePreviewActivityInjector =
        FilePreviewMembersInjector.create(articleDetailsProvider);
    this.filePreviewHelperProvider =
        new dagger.internal.Factory<ArticleService>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public ArticleService get() {
            return dagger.internal.Preconditions.checkNotNull(
                articleComponent.getArticleCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Reads builder.filePreviewModule, which build() always fills in before the constructor runs,
    // so it is never null here.
    this.filePreviewPresenterProvider =
        WebDetailsModule.create(builder.filePreviewModule, filePreviewHelperProvider);
  }

  @Override
  public FilePreviewPresenter getPresenter() {
    return filePreviewPresenterProvider.get();
  }

  @Override
  public void inject(FilePreviewActivity filePreviewActivity) {
    filePreviewActivityInjector.injectMembers(filePreviewActivity);
  }

  public static final class Builder {
    private FilePreviewModule filePreviewModule;

    private ArticleComponent articleComponent;

    private Builder() {}

    /**
     * This setter only checks for null and stores nothing, so the module passed has no effect on
     * the component.
     */
    @Deprecated
    public Builder setModule(ArticleCategoriesModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setArticleComponentDependencies(ArticleComponent articleComponent) {
      this.articleComponent = dagger.internal.Preconditions.checkNotNull(articleComponent);
      return this;
    }

    /**
     * filePreviewModule has no setter, so it stays null until the first build(), which creates a
     * default instance. A second build() on the same builder reuses that instance but still
     * returns a new component.
     */
    public FilePreviewComponent build() {
      if (filePreviewModule == null) {
        this.filePreviewModule = new FilePreviewModule();
      }
      if (articleComponent == null) {
        throw new IllegalStateException(ArticleComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilePreviewComponent(this);
    }
  }
}
