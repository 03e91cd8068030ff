package no.dravanor.loyaltyapp.components.articles.di.component;

import com.squareup.picasso.Picasso;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesLoader;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryFragment;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPagerAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPresenter;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCategoriesFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCategoriesModule;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesFragmentAdapterFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesFragmentApiFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesFragmentModule;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesFragmentPresenterFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesFragmentSessionFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesFragmentUserFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesPresenterFactory;
import no.dravanor.loyaltyapp.components.articles.injection.module.CategoriesScreenModule;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoryListViewFactory;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.image.ImageSize;
import app.tracker.events.ArticleTracker;
import h.a.a.a.b.a.navigation.DrawerDelegate;

/**
 * Builds the categories screen graph from two modules and the parent ArticleComponent; every
 * provider is wired once in initialize, so fields are never null after construction.
 */
public final class DaggerArticleCategoriesComponent implements CategoriesSubcomponent {
  private f.a.a_2<app.resources.ThrowableMessageProvider> preferences;

  private f.a.a_2<ArticleConfig> articleService;

  private f.a.a_2<ActivityAuthenticator> authTokenProvider;

  private f.a.a_2<ActivityAuthenticator> userProfileProvider;

  private f.a.a_2<DrawerDelegate> dataSourceProvider;

  private d.a_2<no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity> categoriesMembersInjector;

  private f.a.a_2<no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource> categoryDataSourceProvider;

  private f.a.a_2<CategoriesRequest> categoryPresenterProvider;

  private f.a.a_2<SessionProvider> userProfile;

  private f.a.a_2<ArticleTracker> settings;

  private f.a.a_2<ArticleCategoriesPresenter> categoriesPresenterProvider;

  private f.a.a_2<androidx.fragment.app.i_2> fragmentManagerProvider;

  private f.a.a_2<ArticleWebLoader> articleDetailsPresenterProvider;

  private f.a.a_2<CategoryPagerAdapter> categoryListViewProvider;

  private f.a.a_2<Picasso> picassoProvider;

  private DaggerArticleCategoriesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any later provider that receives it, since
   * factories capture the provider reference at create time.
   */
  private void initialize(final Builder builder) {
    // Each anonymous provider reads builder.articleComponent once into a field, so later changes
    // to the builder do not affect this component; get() fails fast if the parent returns null.
    this.preferences =
        new d.b.b_2<app.resources.ThrowableMessageProvider>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public app.resources.ThrowableMessageProvider get() {
            return d.b.d_2.b(
                articleComponent.getTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.articleService =
        new d.b.b_2<ArticleConfig>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public ArticleConfig get() {
            return d.b.d_2.b(
                articleComponent.getConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Wrapped by d.b.a_2.a, so these providers are built once per component and shared; the
    // anonymous providers above ask the parent on every get().
    this.authTokenProvider =
        d.b.a_2.a(
            no.dravanor.loyaltyapp.components.articles.di.module.ArticleRepositoryFactory.create(
                builder.articleCategoriesModule, articleService));
    this.userProfileProvider =
        d.b.a_2.a(
            no.dravanor.loyaltyapp.components.articles.di.module.ArticleStoreFactory.create(
                builder.articleCategoriesModule, articleService));
    this.dataSourceProvider =
        d.b.a_2.a(
            no.dravanor.loyaltyapp.components.articles.di.module.ArticleCacheFactory.create(
                builder.articleCategoriesModule, articleService));
    // Needs preferences, the three wrapped providers and articleService, so it must follow them.
    this.categoriesMembersInjector =
        no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivityMembersInjector
            .create(preferences, authTokenProvider, userProfileProvider, dataSourceProvider,
                articleService);
    this.categoryDataSourceProvider =
        new d.b.b_2<no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource get() {
            return d.b.d_2.b(
                articleComponent.getCategoriesDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Depends on categoryDataSourceProvider, which is assigned just above.
    this.categoryPresenterProvider =
        d.b.a_2.a(
            no.dravanor.loyaltyapp.components.articles.di.module.CategoryPresenterFactory.create(
                builder.categoriesScreenModule, categoryDataSourceProvider));
    this.userProfile =
        new d.b.b_2<SessionProvider>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public SessionProvider get() {
            return d.b.d_2.b(
                articleComponent.getSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.settings =
        new d.b.b_2<ArticleTracker>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public ArticleTracker get() {
            return d.b.d_2.b(
                articleComponent.getStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Built once per component; getPresenter therefore returns the same presenter on every call.
    this.categoriesPresenterProvider =
        d.b.a_2.a(
            no.dravanor.loyaltyapp.components.articles.di.module.CategoriesPresenterFactory.create(
                builder.categoriesScreenModule, categoryPresenterProvider, userProfile,
                articleService, settings));
    this.fragmentManagerProvider =
        d.b.a_2.a(
            no.dravanor.loyaltyapp.components.articles.di.module.FragmentManagerFactory.create(
                builder.articleCategoriesModule));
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
    // Not wrapped, so each get() on the returned provider may produce a new CategoryPagerAdapter.
    this.categoryListViewProvider =
        no.dravanor.loyaltyapp.components.articles.di.module.CategoryListViewFactory.create(
            builder.categoriesScreenModule, articleService, userProfile, fragmentManagerProvider,
            articleDetailsPresenterProvider);
    // Assigned last because only the fragment subcomponent uses it, and that is created later
    // through plus.
    this.picassoProvider =
        new d.b.b_2<Picasso>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public Picasso get() {
            return d.b.d_2.b(
                articleComponent.getPicasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
  }

  @Override
  public ArticleCategoriesPresenter getPresenter() {
    return categoriesPresenterProvider.get();
  }

  @Override
  public f.a.a_2<CategoryPagerAdapter> getPresenterProvider() {
    return categoryListViewProvider;
  }

  @Override
  public CategoriesViewSubcomponent plus(CategoriesFragmentModule categoriesFragmentModule) {
    return new CategoriesFragmentComponent(categoriesFragmentModule);
  }

  @Override
  public void inject(ArticleCategoriesActivity activity) {
    categoriesMembersInjector.injectMembers(activity);
  }

  /**
   * Inner class so that it can reach the outer component's providers, such as picassoProvider and
   * articleService.
   */
  private final class CategoriesFragmentComponent implements CategoriesViewSubcomponent {
    private final CategoriesFragmentModule fragment;

    private f.a.a_2<ArticleListAdapter> adapterProvider;

    private f.a.a_2<CategoryArticlesLoader> categoryItemsAdapter;

    private f.a.a_2<RefreshTokenDelegate> sessionStore;

    private f.a.a_2<PostLogoutOperation> userSession;

    private d.a_2<CategoryFragment> membersInjector;

    private f.a.a_2<ImageSize> apiService;

    private f.a.a_2<CategoryPresenter> presenterProvider;

    private CategoriesFragmentComponent(CategoriesFragmentModule fragment) {
      // Rejects a null module here, before initialize reads it.
      this.fragment = d.b.d_2.a(fragment);

      initialize();
    }

    private void initialize() {
      // Assigned first because adapterProvider takes it as input.
      this.apiService =
          CategoriesFragmentAdapterFactory.create(fragment);

      this.adapterProvider =
              ArticleCategoriesFactory.create(
              fragment, DaggerArticleCategoriesComponent.this.picassoProvider, apiService, DaggerArticleCategoriesComponent.this.articleService);

      this.categoryItemsAdapter = CategoriesFragmentApiFactory.create(
            fragment, categoryPresenterProvider, articleService);

      this.sessionStore = CategoriesFragmentUserFactory.create(
              fragment, articleService);

          this.userSession = CategoriesFragmentSessionFactory.create(fragment, articleService);

          // Must come after the four providers it receives; presenterProvider in turn needs
          // categoryItemsAdapter.
          this.membersInjector =
              CategoryFragment_MembersInjector.create(
                  adapterProvider,
                  categoryItemsAdapter,
                  sessionStore,
                  userSession
                  );

          this.presenterProvider = CategoriesFragmentPresenterFactory.create(
                  fragment, DaggerArticleCategoriesComponent.this.articleService, categoryItemsAdapter);
    }

    @Override
    public CategoryPresenter getViewModel() {
      return presenterProvider.get();
    }

    @Override
    public void inject(CategoryFragment categoryFragment) {
      membersInjector.injectMembers(categoryFragment);
    }
  }

  public static final class Builder {
    private ArticleCategoriesModule articleCategoriesModule;

    private CategoriesScreenModule categoriesScreenModule;

    private ArticleComponent articleComponent;

    private Builder() {}

    public Builder setArticleCategoriesModule(ArticleCategoriesModule articleCategoriesModule) {
      this.articleCategoriesModule = d.b.d_2.a(articleCategoriesModule);
      return this;
    }

    public Builder setCategoriesScreenModule(CategoriesScreenModule categoriesScreenModule) {
      this.categoriesScreenModule = d.b.d_2.a(categoriesScreenModule);
      return this;
    }

    public Builder setArticleComponentDependencies(ArticleComponent articleComponent) {
      this.articleComponent = d.b.d_2.a(articleComponent);
      return this;
    }

    /**
     * All three inputs are required; the first missing one, checked in this order, is named in the
     * IllegalStateException.
     */
    public CategoriesSubcomponent build() {
      if (articleCategoriesModule == null) {
        throw new IllegalStateException(ArticleCategoriesModule.class.getCanonicalName()
            + " must be set");
      }
      if (categoriesScreenModule == null) {
        throw new IllegalStateException(CategoriesScreenModule.class.getCanonicalName()
            + " must be set");
      }
      if (articleComponent == null) {
        throw new IllegalStateException(ArticleComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticleCategoriesComponent(this);
    }
  }
}
