/*
 * Wires the article-categories screen's object graph from a parent ArticleComponent and two module
 * instances handed in through the Builder. Builder.build() checks that all three are present. The
 * constructor then runs initialize(), which assigns every provider field in dependency order. The
 * component hands out the categories presenter, a provider of pager adapters, and field injection
 * for ArticleCategoriesActivity, and plus() spawns a per-fragment child graph. That child is an
 * inner class, so it reads the parent's provider fields directly and shares whatever the parent
 * has memoized, such as the single categoryPresenterProvider instance.
 */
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
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCategoriesParams;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoryListViewFactory;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.image.ImageSize;
import app.tracker.events.ArticleTracker;
import h.a.a.a.b.a.navigation.DrawerDelegate;

public final class DaggerArticleCategoriesComponent implements CategoriesSubcomponent {
  /**
   * Passes through the parent's getTracker() result. Every provider field in this class is
   * assigned only inside initialize(), so all of them are null until the constructor finishes.
   */
  private javax.inject.Provider<app.resources.ThrowableMessageProvider> preferences;

  /**
   * Passes through the parent's getConfig() result. It feeds most module factories in this graph
   * and in the child fragment graph, so it is assigned near the top of initialize().
   */
  private javax.inject.Provider<ArticleConfig> articleService;

  private javax.inject.Provider<ActivityAuthenticator> authTokenProvider;

  private javax.inject.Provider<ActivityAuthenticator> userProfileProvider;

  private javax.inject.Provider<DrawerDelegate> dataSourceProvider;

  /**
   * Sets an activity's fields from five of the providers held here. It is used only by
   * inject(ArticleCategoriesActivity).
   */
  private dagger.MembersInjector<no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity> categoriesMembersInjector;

  private javax.inject.Provider<no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource> categoryDataSourceProvider;

  private javax.inject.Provider<CategoriesRequest> categoryPresenterProvider;

  private javax.inject.Provider<SessionProvider> userProfile;

  private javax.inject.Provider<ArticleTracker> settings;

  private javax.inject.Provider<ArticleCategoriesPresenter> categoriesPresenterProvider;

  private javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  private javax.inject.Provider<ArticleWebLoader> articleDetailsPresenterProvider;

  /**
   * Unlike most module-backed providers here, this one is not memoized. Callers of
   * getPresenterProvider() receive this object itself.
   */
  private javax.inject.Provider<CategoryPagerAdapter> categoryListViewProvider;

  private javax.inject.Provider<Picasso> picassoProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked that every input is non-null.
   */
  private DaggerArticleCategoriesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each create(...) call receives the value its provider fields hold at that moment, so a field
   * must be assigned before any later line hands it on. For example, moving the articleService
   * assignment below authTokenProvider would pass null into ArticleRepositoryFactory.
   */
  private void initialize(final Builder builder) {
    this.preferences =
        new dagger.internal.Factory<app.resources.ThrowableMessageProvider>() {
          // The factory captures the parent component once, when it is built. Its get() then calls
          // getTracker() every time, and checkNotNull throws NullPointerException with the message
          // below if the parent returns null. The other anonymous factories in this method follow
          // the same pattern with different parent getters.
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public app.resources.ThrowableMessageProvider get() {
            return dagger.internal.Preconditions.checkNotNull(
                articleComponent.getTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.articleService =
        new dagger.internal.Factory<ArticleConfig>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public ArticleConfig get() {
            return dagger.internal.Preconditions.checkNotNull(
                articleComponent.getConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Wrapped by dagger.internal.DoubleCheck.provider, so these providers are built once per component and shared; the
    // anonymous providers above ask the parent on every get().
    this.authTokenProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.articles.di.module.ArticleRepositoryFactory.create(
                builder.articleCategoriesModule, articleService));
    this.userProfileProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.articles.di.module.ArticleStoreFactory.create(
                builder.articleCategoriesModule, articleService));
    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.articles.di.module.ArticleCacheFactory.create(
                builder.articleCategoriesModule, articleService));
    // The injector receives providers rather than values, so the parent and modules are consulted
    // only when the injector asks for them. articleService is passed both directly and through the
    // three memoized providers above.
    this.categoriesMembersInjector =
        no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivityMembersInjector
            .create(preferences, authTokenProvider, userProfileProvider, dataSourceProvider,
                articleService);
    this.categoryDataSourceProvider =
        new dagger.internal.Factory<no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource get() {
            return dagger.internal.Preconditions.checkNotNull(
                articleComponent.getCategoriesDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Unlike the three providers above, which use articleCategoriesModule, this one uses
    // categoriesScreenModule. Because it is memoized, its single instance is shared by
    // categoriesPresenterProvider and, through categoryItemsAdapter, by every fragment child
    // graph.
    this.categoryPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.articles.di.module.CategoryPresenterFactory.create(
                builder.categoriesScreenModule, categoryDataSourceProvider));
    this.userProfile =
        new dagger.internal.Factory<SessionProvider>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public SessionProvider get() {
            return dagger.internal.Preconditions.checkNotNull(
                articleComponent.getSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.settings =
        new dagger.internal.Factory<ArticleTracker>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public ArticleTracker get() {
            return dagger.internal.Preconditions.checkNotNull(
                articleComponent.getStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Depends on categoryPresenterProvider, userProfile, articleService and settings, all assigned
    // above. Because it is memoized, repeated getPresenter() calls return one instance per
    // component.
    this.categoriesPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.articles.di.module.CategoriesPresenterFactory.create(
                builder.categoriesScreenModule, categoryPresenterProvider, userProfile,
                articleService, settings));
    // Needs only articleCategoriesModule. It is memoized, so every pager adapter built by
    // categoryListViewProvider gets the same FragmentManager.
    this.fragmentManagerProvider =
        dagger.internal.DoubleCheck.provider(
            no.dravanor.loyaltyapp.components.articles.di.module.FragmentManagerFactory.create(
                builder.articleCategoriesModule));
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
    // This provider is not wrapped in DoubleCheck, so each get() goes back to
    // CategoryListViewFactory instead of reusing a cached value.
    this.categoryListViewProvider =
        no.dravanor.loyaltyapp.components.articles.di.module.CategoryListViewFactory.create(
            builder.categoriesScreenModule, articleService, userProfile, fragmentManagerProvider,
            articleDetailsPresenterProvider);
    // Assigned last because only the child fragment graph reads it, and that graph can be created
    // only after this method has finished.
    this.picassoProvider =
        new dagger.internal.Factory<Picasso>() {
          private final ArticleComponent articleComponent = builder.articleComponent;

          @Override
          public Picasso get() {
            return dagger.internal.Preconditions.checkNotNull(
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
  public javax.inject.Provider<CategoryPagerAdapter> getPresenterProvider() {
    // Returns the provider rather than an instance, so the caller decides when and how often an
    // adapter is built. No caching is applied here.
    return categoryListViewProvider;
  }

  @Override
  public CategoriesViewSubcomponent plus(CategoriesFragmentModule categoriesFragmentModule) {
    // Each call builds a new, independent child graph for the given module. Children share the
    // parent's memoized providers but keep their own fragment-level providers.
    return new CategoriesFragmentComponent(categoriesFragmentModule);
  }

  @Override
  public void inject(ArticleCategoriesActivity activity) {
    // Sets the activity's injected fields from preferences, authTokenProvider,
    // userProfileProvider, dataSourceProvider and articleService. The memoized ones are created
    // the first time they are asked for.
    categoriesMembersInjector.injectMembers(activity);
  }

  /**
   * Child graph for one fragment module. As a non-static inner class it reaches the enclosing
   * component's provider fields, some through an explicit DaggerArticleCategoriesComponent.this
   * qualifier and some without one; both forms resolve to the same fields.
   */
  private final class CategoriesFragmentComponent implements CategoriesViewSubcomponent {
    private final CategoriesFragmentModule fragment;

    private javax.inject.Provider<ArticleListAdapter> adapterProvider;

    private javax.inject.Provider<CategoryArticlesLoader> categoryItemsAdapter;

    private javax.inject.Provider<RefreshTokenDelegate> sessionStore;

    private javax.inject.Provider<PostLogoutOperation> userSession;

    private dagger.MembersInjector<CategoryFragment> membersInjector;

    private javax.inject.Provider<ImageSize> apiService;

    private javax.inject.Provider<CategoryPresenter> presenterProvider;

    private CategoriesFragmentComponent(CategoriesFragmentModule fragment) {
      // A null module is rejected here with NullPointerException before initialize() can build
      // factories around it.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);

      initialize();
    }

    /**
     * None of these providers is wrapped in DoubleCheck, so any caching inside a fragment graph
     * depends entirely on the factories. Assignment order matters here just as in the outer
     * initialize().
     */
    private void initialize() {
      // Assigned first because adapterProvider takes it as an argument.
      this.apiService =
          CategoriesFragmentAdapterFactory.create(fragment);

      this.adapterProvider =
              ArticleCategoriesFactory.create(
              fragment, DaggerArticleCategoriesComponent.this.picassoProvider, apiService, DaggerArticleCategoriesComponent.this.articleService);

      // categoryPresenterProvider is the outer memoized provider, so every fragment's loader is
      // built over the same CategoriesRequest.
      this.categoryItemsAdapter = CategoriesFragmentApiFactory.create(
            fragment, categoryPresenterProvider, articleService);

      this.sessionStore = CategoriesFragmentUserFactory.create(
              fragment, articleService);

          this.userSession = CategoriesFragmentSessionFactory.create(fragment, articleService);

          // Must come after the four providers it receives, since injection sets
          // CategoryFragment's fields from them.
          this.membersInjector =
              CategoryFragment_MembersInjector.create(
                  adapterProvider,
                  categoryItemsAdapter,
                  sessionStore,
                  userSession
                  );

          // Reuses categoryItemsAdapter, so the presenter and the fragment's injected field draw
          // from the same factory, though not necessarily the same instance.
          this.presenterProvider = CategoriesFragmentPresenterFactory.create(
                  fragment, DaggerArticleCategoriesComponent.this.articleService, categoryItemsAdapter);
    }

    @Override
    public CategoryPresenter getViewModel() {
      // Calls through to the factory on every call; this component keeps no instance.
      return presenterProvider.get();
    }

    @Override
    public void inject(CategoryFragment categoryFragment) {
      membersInjector.injectMembers(categoryFragment);
    }
  }

  /**
   * Collects the three inputs. Each setter rejects null at once with NullPointerException and
   * returns the builder for chaining, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ArticleCategoriesModule articleCategoriesModule;

    private ArticleCategoriesParams categoriesScreenModule;

    private ArticleComponent articleComponent;

    private Builder() {}

    public Builder setArticleCategoriesModule(ArticleCategoriesModule articleCategoriesModule) {
      this.articleCategoriesModule = dagger.internal.Preconditions.checkNotNull(articleCategoriesModule);
      return this;
    }

    public Builder setCategoriesScreenModule(ArticleCategoriesParams categoriesScreenModule) {
      this.categoriesScreenModule = dagger.internal.Preconditions.checkNotNull(categoriesScreenModule);
      return this;
    }

    public Builder setArticleComponentDependencies(ArticleComponent articleComponent) {
      this.articleComponent = dagger.internal.Preconditions.checkNotNull(articleComponent);
      return this;
    }

    /**
     * Checks the inputs in the order module, params, parent, so when several are missing the
     * IllegalStateException names only the first. On success it returns a new component, so
     * repeated calls give separate graphs with separate memoized instances.
     */
    public CategoriesSubcomponent build() {
      if (articleCategoriesModule == null) {
        throw new IllegalStateException(ArticleCategoriesModule.class.getCanonicalName()
            + " must be set");
      }
      if (categoriesScreenModule == null) {
        throw new IllegalStateException(ArticleCategoriesParams.class.getCanonicalName()
            + " must be set");
      }
      if (articleComponent == null) {
        throw new IllegalStateException(ArticleComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticleCategoriesComponent(this);
    }
  }
}
