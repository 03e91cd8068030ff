/*
 * Builds the graph for WebDetailsActivity, which needs only field injection. The parent
 * ArticleComponent's getArticleRepository() and getStorage() results are wrapped as providers and
 * handed to WebDetailsMembersInjector. No provider is memoized here, so values are fetched from
 * the parent whenever the injector asks for them.
 */
package no.dravanor.loyaltyapp.components.articles.di.component;

import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsMembersInjector;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCategoriesModule;
import app.tracker.events.ArticleTracker;

public final class DaggerWebDetailsComponent implements WebDetailsComponent {
  private javax.inject.Provider<ArticleWebLoader> articleDetailsPresenterProvider;

  private javax.inject.Provider<ArticleTracker> webDetailsPresenterProvider;

  private dagger.MembersInjector<WebDetailsActivity> membersInjector;

  private DaggerWebDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Both providers must exist before the members injector is created from them. Each throws
   * NullPointerException with the given message if its parent getter returns null.
   */
  private void initialize(final Builder builder) {
    this.articleDetailsPresenterProvider =
        new dagger.internal.Factory<ArticleWebLoader>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public ArticleWebLoader get() {
            return dagger.internal.Preconditions.checkNotNull(
                articleComponent.getArticleRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.webDetailsPresenterProvider =
        new dagger.internal.Factory<ArticleTracker>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public ArticleTracker get() {
            return dagger.internal.Preconditions.checkNotNull(
                articleComponent.getStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.membersInjector =
        WebDetailsMembersInjector.create(articleDetailsPresenterProvider, webDetailsPresenterProvider);
  }

  @Override
  public void inject(WebDetailsActivity webDetailsActivity) {
    membersInjector.injectMembers(webDetailsActivity);
  }

  public static final class Builder {
    private ArticleComponent articleComponent;

    private Builder() {}

    /**
     * Accepts the module only to reject null. It is not stored, so the component is the same
     * whether or not this setter is called.
     */
    @Deprecated
    public Builder setArticleModule(ArticleCategoriesModule articleModule) {
      dagger.internal.Preconditions.checkNotNull(articleModule);
      return this;
    }

    public Builder setArticleComponentDependencies(ArticleComponent articleComponent) {
      this.articleComponent = dagger.internal.Preconditions.checkNotNull(articleComponent);
      return this;
    }

    /**
     * The parent component is the only required input. Without it build() throws
     * IllegalStateException; otherwise it returns a new component on each call.
     */
    public WebDetailsComponent build() {
      if (articleComponent == null) {
        throw new IllegalStateException(ArticleComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebDetailsComponent(this);
    }
  }
}
