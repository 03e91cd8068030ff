/*
 * Wires the categories screen. CategoriesComponentBuilder collects an ActivityModule and a parent
 * CouponsComponent, build adds default navigation and screen modules, and initialize turns them
 * into provider fields. Objects owned by the parent are reached through small Factory objects that
 * call a CouponsComponent getter on each get, while activity-level objects are memoized here with
 * DoubleCheck. The public methods only read those fields. createCategoryListComponent opens a
 * nested component per category list that reuses this component's provider fields and adds
 * memoized ones of its own.
 */
package no.dravanor.loyaltyapp.components.coupons.di.component;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import app.tracker.events.OfferTracker;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponCache;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoryFragment;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoryFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoryPresenter;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;
import no.dravanor.loyaltyapp.components.coupons.categories.presenter.CategoriesRepository;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityAuthenticatorFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di.AppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CategoriesPresenterFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CategorySourceFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCategoryFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCategoryModule;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCategoriesModule;
import no.dravanor.loyaltyapp.components.coupons.di.NavigationModule;
import no.dravanor.loyaltyapp.components.coupons.di.NavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * The constructor is private, so instances come only from CategoriesComponentBuilder.build. Each
 * instance memoizes its own activity and presenter, so two built components share only what the
 * parent CouponsComponent hands out.
 */
public final class CategoriesComponentImpl implements CategoriesComponent {
  /**
   * Memoized AppCompatActivity from the ActivityModule; it feeds the DrawerDelegate provider.
   */
  private Provider<AppCompatActivity> appCompatActivityProvider;

  /**
   * Yields the parent's CouponConfig through getCouponsRepository, asked anew on every get. It
   * feeds the activity injector, the drawer delegate and, inside each list component, the
   * ActivityAuthenticator.
   */
  private Provider<CouponConfig> couponsRepositoryProvider;

  private Provider<DrawerDelegate> categoriesAnalyticsProvider;

  /**
   * The parent's ThrowableMessageProvider, used both by the activity injector and by every
   * CategoryFragment injector.
   */
  private Provider<ThrowableMessageProvider> trackerProvider;

  private MembersInjector<CouponCategoriesActivity> categoriesMembersInjector;

  /**
   * The parent's OfferTracker. It goes to both the screen presenter factory and every list
   * presenter factory, so all of them draw from the same parent getter.
   */
  private Provider<OfferTracker> sessionManagerProvider;

  private Provider<CouponsRepository> couponsDataSourceProvider;

  /**
   * Memoized, so repeated getCategoriesPresenter calls on one component return the same
   * CouponCategoriesPresenter.
   */
  private Provider<CouponCategoriesPresenter> categoriesPresenterProvider;

  private Provider<CategoriesRepository> categoriesRepositoryProvider;

  private Provider<SessionProvider> identityManagerProvider;

  /**
   * A separately memoized binding from the same ActivityModule, typed as plain Activity. Within
   * this class only the list components read it, for their ActivityAuthenticator.
   */
  private Provider<Activity> activityProvider;

  /**
   * The parent's CouponCache, passed to each list presenter.
   */
  private Provider<CouponCache> offersRepositoryProvider;

  private CategoriesComponentImpl(CategoriesComponentBuilder builder) {
    initialize(builder);
  }

  public static CategoriesComponentBuilder builder() {
    return new CategoriesComponentBuilder();
  }

  /**
   * Assignment order matters: each create call and DoubleCheck.provider receive the provider
   * fields as they stand at that moment. A field must therefore be assigned before any later line
   * passes it on; moving the AppCompatActivity assignment below the NavigatorFactory call would
   * hand that factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CategoriesComponentBuilder builder) {
    // DoubleCheck calls the module factory on the first get only and returns that same activity
    // afterwards.
    this.appCompatActivityProvider = DoubleCheck.provider(AppCompatActivityFactory.create(builder.categoriesModule));
    // Each parent-backed Factory copies builder.couponsComponent into a final field when it is
    // created, so it keeps working after the builder is gone. Its get asks the parent every time
    // and throws NullPointerException with the given message if the parent returns null. Whether
    // callers share one object therefore depends on the parent's own memoization.
    this.couponsRepositoryProvider = new Factory<CouponConfig>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public CouponConfig get() {
        return Preconditions.checkNotNull(component.getCouponsRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // categoriesAnalyticsProvider is a DrawerDelegate built from navigationModule, the activity
    // and the config. It is not wrapped by DoubleCheck.provider, unlike the presenter below.
    this.categoriesAnalyticsProvider = NavigatorFactory.create(builder.navigationModule, appCompatActivityProvider, couponsRepositoryProvider);
    this.trackerProvider = new Factory<ThrowableMessageProvider>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public ThrowableMessageProvider get() {
        return Preconditions.checkNotNull(component.getTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.categoriesMembersInjector = CouponCategoriesActivity_MembersInjector.create(categoriesAnalyticsProvider, couponsRepositoryProvider, trackerProvider);
    this.sessionManagerProvider = new Factory<OfferTracker>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public OfferTracker get() {
        return Preconditions.checkNotNull(component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.couponsDataSourceProvider = new Factory<CouponsRepository>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public CouponsRepository get() {
        return Preconditions.checkNotNull(component.getCouponsDataSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The screen presenter combines the screen module with the parent's OfferTracker and
    // CouponsRepository. DoubleCheck keeps one presenter per component.
    this.categoriesPresenterProvider = DoubleCheck.provider(CouponCategoryFactory.create(builder.categoriesScreenModule, sessionManagerProvider, couponsDataSourceProvider));
    this.categoriesRepositoryProvider = new Factory<CategoriesRepository>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public CategoriesRepository get() {
        return Preconditions.checkNotNull(component.getCategoriesRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.identityManagerProvider = new Factory<SessionProvider>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public SessionProvider get() {
        return Preconditions.checkNotNull(component.getIdentityManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.categoriesModule));
    this.offersRepositoryProvider = new Factory<CouponCache>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public CouponCache get() {
        return Preconditions.checkNotNull(component.getOffersRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
  }

  @Override
  public CouponCategoriesPresenter getCategoriesPresenter() {
    // Builds the presenter on the first call; later calls return that same instance.
    return categoriesPresenterProvider.get();
  }

  @Override
  public void inject(CouponCategoriesActivity screen) {
    // Each call runs the injector again, so memoized providers hand back the objects they already
    // made.
    categoriesMembersInjector.injectMembers(screen);
  }

  @Override
  public CategoryListComponent createCategoryListComponent(CouponCategoriesModule module) {
    // Each call makes a new CategoryListComponentImpl. Every list gets its own memoized category
    // source, authenticator and presenter, while the outer Activity and parent-backed providers
    // stay shared.
    return new CategoryListComponentImpl(module);
  }

  /**
   * Setters reject null at once through Preconditions.checkNotNull; build then checks that both
   * required inputs were set.
   */
  public static final class CategoriesComponentBuilder {
    private ActivityModule categoriesModule;

    private NavigationModule navigationModule;

    private CouponCategoryModule categoriesScreenModule;

    private CouponsComponent couponsComponent;

    private CategoriesComponentBuilder() {
    }

    public CategoriesComponentBuilder setCategoriesModule(ActivityModule module) {
      this.categoriesModule = Preconditions.checkNotNull(module);
      return this;
    }

    public CategoriesComponentBuilder setCouponsComponent(CouponsComponent component) {
      this.couponsComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public CategoriesComponent build() {
      // A missing ActivityModule or CouponsComponent raises IllegalStateException naming the
      // missing class. The navigation and screen modules have no setter, so build fills them with
      // new default instances.
      if (categoriesModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (categoriesScreenModule == null) {
        this.categoriesScreenModule = new CouponCategoryModule();
      }
      if (couponsComponent == null) {
        throw new IllegalStateException(CouponsComponent.class.getCanonicalName() + " must be set");
      }
      return new CategoriesComponentImpl(this);
    }
  }

  /**
   * Non-static, so it reads the enclosing component's provider fields directly. Memoized outer
   * objects, such as the Activity, are shared by every list, while the providers created in its
   * initialize belong to this list alone.
   */
  private final class CategoryListComponentImpl implements CategoryListComponent {
    private MembersInjector<CategoryFragment> membersInjector;

    private Provider<CachedDataSource<CouponCategoryRRO>> categoryListProvider;

    private Provider<ActivityAuthenticator> identityStoreProvider;

    private Provider<CategoryPresenter> categoryListViewModelProvider;

    private final CouponCategoriesModule module;

    private CategoryListComponentImpl(CouponCategoriesModule module) {
      // A null module throws NullPointerException here, before initialize would pass it to every
      // factory.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    /**
     * The same ordering rule as the outer initialize applies: categoryListProvider and
     * identityStoreProvider must be assigned before the presenter factory takes them.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Fragments receive only the outer ThrowableMessageProvider; the list presenter is fetched
      // separately through getCategoryListViewModel.
      this.membersInjector = CategoryFragmentMembersInjector.create(trackerProvider);
      // One CachedDataSource of CouponCategoryRRO per list, built from this list's module and the
      // parent's CategoriesRepository.
      this.categoryListProvider = DoubleCheck.provider(CategorySourceFactory.create(module, categoriesRepositoryProvider));
      // The ActivityAuthenticator combines the list module, the config and the outer memoized
      // Activity.
      this.identityStoreProvider = DoubleCheck.provider(ActivityAuthenticatorFactory.create(module, couponsRepositoryProvider, activityProvider));
      // The presenter takes the module and five providers: this list's category source and
      // authenticator, plus the parent's SessionProvider, CouponCache and OfferTracker.
      this.categoryListViewModelProvider = DoubleCheck.provider(CategoriesPresenterFactory.create(module, categoryListProvider, identityManagerProvider, identityStoreProvider, offersRepositoryProvider, sessionManagerProvider));
    }

    @Override
    public CategoryPresenter getCategoryListViewModel() {
      // Returns this list's memoized presenter; another list component returns a different one.
      return categoryListViewModelProvider.get();
    }

    @Override
    public void inject(CategoryFragment screen) {
      membersInjector.injectMembers(screen);
    }
  }
}
