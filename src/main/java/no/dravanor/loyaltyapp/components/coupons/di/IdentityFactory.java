/*
 * Gets a SessionProvider from the CouponConfig through CouponsModule.provideIdentitySession,
 * reading the config from its provider each time get() runs.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public final class IdentityFactory implements Factory<SessionProvider> {
  private final CouponsModule module;

  private final Provider<CouponConfig> componentProvider;

  public IdentityFactory(CouponsModule module,
      Provider<CouponConfig> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  public static Factory<SessionProvider> create(CouponsModule module,
      Provider<CouponConfig> componentProvider) {
    return new IdentityFactory(module, componentProvider);
  }

  @Override
  public SessionProvider get() {
    // If the module returns null, the null check throws NullPointerException instead of injecting
    // a missing session provider.
    return Preconditions.checkNotNull(module.provideIdentitySession(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
