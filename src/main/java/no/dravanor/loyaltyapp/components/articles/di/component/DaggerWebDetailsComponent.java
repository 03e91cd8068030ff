package no.dravanor.loyaltyapp.components.articles.di.component;

import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsMembersInjector;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCategoriesModule;
import app.tracker.events.ArticleTracker;

/**
 * Injects WebDetailsActivity with two services read from the parent ArticleComponent; no module
 * state is kept.
 */
public final class DaggerWebDetailsComponent implements WebDetailsComponent {
  private f.a.a_2<ArticleWebLoader> articleDetailsPresenterProvider;

  private f.a.a_2<ArticleTracker> webDetailsPresenterProvider;

  private d.a_2<WebDetailsActivity> membersInjector;

  private DaggerWebDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Asks the parent on every get() and throws if it returns null.
    this.articleDetailsPresenterProvider =
        new d.b.b_2<ArticleWebLoader>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public ArticleWebLoader get() {
            return d.b.d_2.b(
                articleComponent.getArticleRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.webDetailsPresenterProvider =
        new d.b.b_2<ArticleTracker>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public ArticleTracker get() {
            return d.b.d_2.b(
                articleComponent.getStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Created after both providers it receives.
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

    @Deprecated
    public Builder setArticleModule(ArticleCategoriesModule articleModule) {
      d.b.d_2.a(articleModule);
      return this;
    }

    public Builder setArticleComponentDependencies(ArticleComponent articleComponent) {
      this.articleComponent = d.b.d_2.a(articleComponent);
      return this;
    }

    /**
     * articleComponent is the only required input.
     */
    public WebDetailsComponent build() {
      if (articleComponent == null) {
        throw new IllegalStateException(ArticleComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebDetailsComponent(this);
    }
  }
}
