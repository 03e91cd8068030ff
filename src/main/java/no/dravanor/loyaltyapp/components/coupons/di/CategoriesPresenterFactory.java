/*
 * Builds a CategoryPresenter for one category from five dependencies: the category data source,
 * the session provider, the activity authenticator, the coupon cache and the offer tracker. Each
 * is resolved from its provider and passed to CouponCategoriesModule.provideCategoriesPresenter,
 * which adds the module's category id. Nothing is kept here. The module constructs a new presenter
 * on every call, so each get returns a fresh presenter, while the dependencies are whatever the
 * providers hand back.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tracker.events.OfferTracker;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoryPresenter;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponCache;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public final class CategoriesPresenterFactory implements Factory<CategoryPresenter> {
  private final CouponCategoriesModule module;

  private final Provider<CachedDataSource<CouponCategoryRRO>> categorySourceProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<ActivityAuthenticator> authenticatorProvider;

  private final Provider<CouponCache> cacheProvider;

  /**
   * Supplies the OfferTracker that the module passes to the presenter as its analytics argument.
   */
  private final Provider<OfferTracker> extraProvider;

  public CategoriesPresenterFactory(
      CouponCategoriesModule module,
      Provider<CachedDataSource<CouponCategoryRRO>> categorySourceProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<ActivityAuthenticator> authenticatorProvider,
      Provider<CouponCache> cacheProvider,
      Provider<OfferTracker> extraProvider) {
    this.module = module;
    this.categorySourceProvider = categorySourceProvider;
    this.sessionProvider = sessionProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.cacheProvider = cacheProvider;
    this.extraProvider = extraProvider;
  }

  @Override
  public CategoryPresenter get() {
    // The providers are resolved left to right in the order of the module method's parameters. A
    // null presenter becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCategoriesPresenter(
            categorySourceProvider.get(),
            sessionProvider.get(),
            authenticatorProvider.get(),
            cacheProvider.get(),
            extraProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same six arguments in the same order.
   */
  public static Factory<CategoryPresenter> create(
      CouponCategoriesModule module,
      Provider<CachedDataSource<CouponCategoryRRO>> categorySourceProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<ActivityAuthenticator> authenticatorProvider,
      Provider<CouponCache> cacheProvider,
      Provider<OfferTracker> extraProvider) {
    return new CategoriesPresenterFactory(
        module,
        categorySourceProvider,
        sessionProvider,
        authenticatorProvider,
        cacheProvider,
        extraProvider);
  }
}
