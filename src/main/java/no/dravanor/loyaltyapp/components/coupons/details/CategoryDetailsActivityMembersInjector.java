/*
 * Dagger members injector for CategoryDetailsActivity that holds three providers and, on each
 * injectMembers call, calls get() on each and writes the results into the activity's fields;
 * constructor and create both take category id, config, tracker in that order.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import app.resources.ThrowableMessageProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public final class CategoryDetailsActivityMembersInjector implements MembersInjector<CategoryDetailsActivity> {
  private final Provider<Integer> categoryIdProvider;

  private final Provider<ThrowableMessageProvider> trackerProvider;

  private final Provider<CouponConfig> configProvider;

  public CategoryDetailsActivityMembersInjector(
      Provider<Integer> categoryIdProvider,
      Provider<CouponConfig> configProvider,
      Provider<ThrowableMessageProvider> trackerProvider) {
    this.categoryIdProvider = categoryIdProvider;
    this.configProvider = configProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CategoryDetailsActivity> create(
      Provider<Integer> categoryIdProvider,
      Provider<CouponConfig> configProvider,
      Provider<ThrowableMessageProvider> trackerProvider) {
    return new CategoryDetailsActivityMembersInjector(categoryIdProvider, configProvider, trackerProvider);
  }

  @Override
  public void injectMembers(CategoryDetailsActivity instance) {
    // Rejects null before any provider is queried, so no provider runs for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Integer from categoryIdProvider goes into activationTime and the
    // ThrowableMessageProvider from trackerProvider into errorMapper.
    instance.activationTime = categoryIdProvider.get();
    instance.config = configProvider.get();
    instance.errorMapper = trackerProvider.get();
  }
}
