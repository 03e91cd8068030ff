/*
 * Wires the category details screen on two levels. CategoryDetailsComponentBuilder needs a
 * CouponsModule2 and a parent CouponsComponent. initialize builds memoized screen bindings (an
 * Integer, the category CachedDataSource, the details presenter and a String) together with
 * Factory objects that ask the parent on each get. createCategoryDetailComponent then opens a
 * per-coupon component that reads these same fields, chiefly the memoized String and the parent's
 * CouponsManager. That component memoizes its own coupon source, date source, CouponEventTracker
 * and CouponActivationPresenter.
 */
package no.dravanor.loyaltyapp.components.coupons.di.component;

import java.util.Date;

import app.resources.ThrowableMessageProvider;
import app.tracker.events.OfferTracker;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.ScheduledDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivityMembersInjector;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.CouponActivationPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsFragment;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.coupons.details.CouponEventTracker;
import no.dravanor.loyaltyapp.components.coupons.details.h0.ActivationLoaderCache;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di.CategoryIdFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCategoryListFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsModule;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsModelFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsViewModelFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponRepositoryFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule2;
import no.dravanor.loyaltyapp.components.coupons.di.ExpiryDateSourceFactory;
import no.dravanor.loyaltyapp.components.coupons.di.LimitFactory;

/**
 * The constructor is private, so instances come only from the builder. Each instance memoizes its
 * own screen-level objects.
 */
public final class CategoryDetailsComponentImpl implements CategoryDetailsComponent {
  /**
   * The parent's CouponConfig, asked anew on each get. It is used by the Integer binding, the
   * activity injector, and every detail fragment injector and CouponActivationPresenter.
   */
  private Provider<CouponConfig> couponsRepositoryProvider;

  /**
   * Memoized Integer from LimitFactory, made from the screen module and the config. It feeds only
   * the activity injector.
   */
  private Provider<Integer> categoryIdProvider;

  private Provider<ThrowableMessageProvider> analyticsTrackerProvider;

  private MembersInjector<CategoryDetailsActivity> categoryDetailsMembersInjector;

  /**
   * The parent's CouponsManager. The category list source, each coupon source and each
   * CouponActivationPresenter all take it.
   */
  private Provider<CouponsManager> couponsManagerProvider;

  /**
   * Memoized CouponCategoryRRO data source for the screen, built from the module and the
   * CouponsManager.
   */
  private Provider<CachedDataSource<CouponCategoryRRO>> couponsDataSourceProvider;

  private Provider<OfferTracker> sessionManagerProvider;

  private Provider<CategoryDetailsPresenter> detailsPresenterProvider;

  /**
   * Memoized String built from the screen module alone. Each per-coupon component passes this same
   * provider to three factories, so all of them see one value per component.
   */
  private Provider<String> categoryNameProvider;

  /**
   * The parent's ActivationLoaderCache, read only by the per-coupon date source.
   */
  private Provider<ActivationLoaderCache> detailsRepositoryProvider;

  private CategoryDetailsComponentImpl(CategoryDetailsComponentBuilder builder) {
    initialize(builder);
  }

  public static CategoryDetailsComponentBuilder builder() {
    return new CategoryDetailsComponentBuilder();
  }

  /**
   * Order matters: create and DoubleCheck.provider take a field's current value, so each provider
   * is assigned before the line that passes it on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CategoryDetailsComponentBuilder builder) {
    // Parent-backed factories copy builder.couponsComponent into a final field and call the parent
    // on every get. A null from the parent becomes a NullPointerException carrying the message
    // shown.
    this.couponsRepositoryProvider = new Factory<CouponConfig>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public CouponConfig get() {
        return Preconditions.checkNotNull(component.getCouponsRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.categoryIdProvider = DoubleCheck.provider(LimitFactory.create(builder.detailsScreenModule, couponsRepositoryProvider));
    this.analyticsTrackerProvider = new Factory<ThrowableMessageProvider>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public ThrowableMessageProvider get() {
        return Preconditions.checkNotNull(component.getTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.categoryDetailsMembersInjector = CategoryDetailsActivityMembersInjector.create(categoryIdProvider, couponsRepositoryProvider, analyticsTrackerProvider);
    this.couponsManagerProvider = new Factory<CouponsManager>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public CouponsManager get() {
        return Preconditions.checkNotNull(component.getCouponsManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.couponsDataSourceProvider = DoubleCheck.provider(CouponCategoryListFactory.create(builder.detailsScreenModule, couponsManagerProvider));
    this.sessionManagerProvider = new Factory<OfferTracker>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public OfferTracker get() {
        return Preconditions.checkNotNull(component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The details presenter sees the category source and the OfferTracker. DoubleCheck makes
    // getCategoryDetailsPresenter return one instance per component.
    this.detailsPresenterProvider = DoubleCheck.provider(CouponDetailsFactory.create(builder.detailsScreenModule, couponsDataSourceProvider, sessionManagerProvider));
    this.categoryNameProvider = DoubleCheck.provider(CategoryIdFactory.create(builder.detailsScreenModule));
    this.detailsRepositoryProvider = new Factory<ActivationLoaderCache>() {
      private final CouponsComponent component = builder.couponsComponent;

      @Override
      public ActivationLoaderCache get() {
        return Preconditions.checkNotNull(component.getDetailsRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
  }

  @Override
  public CategoryDetailsPresenter getCategoryDetailsPresenter() {
    return detailsPresenterProvider.get();
  }

  @Override
  public void inject(CategoryDetailsActivity screen) {
    categoryDetailsMembersInjector.injectMembers(screen);
  }

  @Override
  public CategoryDetailComponent createCategoryDetailComponent(CouponDetailsModule module) {
    // Each call returns a new detail component with fresh memoized coupon bindings. The
    // screen-level String, config and CouponsManager stay shared across all of them.
    return new CategoryDetailComponentImpl(module);
  }

  /**
   * Setters reject null at once. Unlike CategoriesComponentBuilder, this builder has no optional
   * modules to default.
   */
  public static final class CategoryDetailsComponentBuilder {
    private CouponsModule2 detailsScreenModule;

    private CouponsComponent couponsComponent;

    private CategoryDetailsComponentBuilder() {
    }

    @Deprecated
    public CategoryDetailsComponentBuilder setCouponsComponentLegacy(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public CategoryDetailsComponentBuilder setCouponsComponent(CouponsComponent component) {
      this.couponsComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public CategoryDetailsComponent build() {
      // The screen module is checked first, so when both inputs are missing the
      // IllegalStateException names CouponsModule2.
      if (detailsScreenModule == null) {
        throw new IllegalStateException(CouponsModule2.class.getCanonicalName() + " must be set");
      }
      if (couponsComponent == null) {
        throw new IllegalStateException(CouponsComponent.class.getCanonicalName() + " must be set");
      }
      return new CategoryDetailsComponentImpl(this);
    }

    public CategoryDetailsComponentBuilder setDetailsScreenModule(CouponsModule2 module) {
      this.detailsScreenModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Non-static, so it reads the outer providers directly. Its own DoubleCheck providers live as
   * long as this detail component.
   */
  private final class CategoryDetailComponentImpl implements CategoryDetailComponent {
    private MembersInjector<CouponDetailsFragment> detailMembersInjector;

    private Provider<ScheduledDataSource<CouponRRO>> couponProvider;

    private Provider<CachedDataSource<Date>> detailDateProvider;

    private Provider<CouponEventTracker> detailItemControllerProvider;

    private Provider<CouponActivationPresenter> detailItemViewModelProvider;

    private final CouponDetailsModule module;

    private CategoryDetailComponentImpl(CouponDetailsModule module) {
      // Null is rejected here, so no factory receives a null module.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    /**
     * The presenter line must stay last, because it takes the three providers assigned just before
     * it.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // The fragment injector needs only the outer message provider and config; the presenter is
      // fetched separately through getDetailItemViewModel.
      this.detailMembersInjector = CouponDetailsFragment_MembersInjector.create(analyticsTrackerProvider, couponsRepositoryProvider);
      // The coupon source is built from the module, the parent's CouponsManager and the shared
      // String.
      this.couponProvider = DoubleCheck.provider(CouponRepositoryFactory.create(module, couponsManagerProvider, categoryNameProvider));
      // The date source combines the parent's ActivationLoaderCache with the same shared String.
      this.detailDateProvider = DoubleCheck.provider(ExpiryDateSourceFactory.create(module, detailsRepositoryProvider, categoryNameProvider));
      this.detailItemControllerProvider = DoubleCheck.provider(CouponDetailsModelFactory.create(module, sessionManagerProvider, categoryNameProvider));
      // The presenter takes this component's coupon, date and tracker providers, plus the outer
      // config and CouponsManager.
      this.detailItemViewModelProvider = DoubleCheck.provider(CouponDetailsViewModelFactory.create(module, couponProvider, detailDateProvider, detailItemControllerProvider, couponsRepositoryProvider, couponsManagerProvider));
    }

    @Override
    public CouponActivationPresenter getDetailItemViewModel() {
      // Returns the same presenter on every call to this component.
      return detailItemViewModelProvider.get();
    }

    @Override
    public void inject(CouponDetailsFragment screen) {
      detailMembersInjector.injectMembers(screen);
    }
  }
}
