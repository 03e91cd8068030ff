/*
 * Fills the two @Inject fields of CouponDetailsFragment from the providers given at creation. Each
 * injectMembers call asks each provider for a fresh value, so any sharing of instances depends on
 * how those providers are scoped. The fields are package-private, which is what lets this class in
 * the same package assign them directly.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import app.resources.ThrowableMessageProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public final class CouponDetailsFragment_MembersInjector implements MembersInjector<CouponDetailsFragment> {
  private final Provider<ThrowableMessageProvider> messageProviderProvider;

  private final Provider<CouponConfig> configProvider;

  public CouponDetailsFragment_MembersInjector(
      Provider<ThrowableMessageProvider> messageProviderProvider,
      Provider<CouponConfig> configProvider) {
    this.messageProviderProvider = messageProviderProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<CouponDetailsFragment> create(
      Provider<ThrowableMessageProvider> messageProviderProvider,
      Provider<CouponConfig> configProvider) {
    return new CouponDetailsFragment_MembersInjector(messageProviderProvider, configProvider);
  }

  @Override
  public void injectMembers(CouponDetailsFragment instance) {
    // A null target throws before either field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageProvider = messageProviderProvider.get();
    instance.config = configProvider.get();
  }

}
