/*
 * Supplies a CouponActivationPresenter from five inputs: the scheduled coupon source, the
 * expiry-date source, the CouponEventTracker, the CouponConfig and the CouponsManager. Each is
 * resolved from its provider and passed to CouponDetailsModule.provideDetailsViewModel. The module
 * constructs a new presenter on every call, so each get returns a fresh presenter, while the
 * shared pieces are whatever the providers hand back.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.Date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.ScheduledDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;
import no.dravanor.loyaltyapp.components.coupons.details.CouponActivationPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.CouponEventTracker;

public final class CouponDetailsViewModelFactory implements Factory<CouponActivationPresenter> {
    private final CouponDetailsModule module;

    private final Provider<ScheduledDataSource<CouponRRO>> sourceProvider;

    private final Provider<CachedDataSource<Date>> expiryDateProvider;

    private final Provider<CouponEventTracker> modelProvider;

    private final Provider<CouponConfig> componentProvider;

    private final Provider<CouponsManager> managerProvider;

    public CouponDetailsViewModelFactory(
            CouponDetailsModule module,
            Provider<ScheduledDataSource<CouponRRO>> sourceProvider,
            Provider<CachedDataSource<Date>> expiryDateProvider,
            Provider<CouponEventTracker> modelProvider,
            Provider<CouponConfig> componentProvider,
            Provider<CouponsManager> managerProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.expiryDateProvider = expiryDateProvider;
        this.modelProvider = modelProvider;
        this.componentProvider = componentProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public CouponActivationPresenter get() {
        // The providers are resolved left to right in the order of provideDetailsViewModel's
        // parameters. Their types all differ, so a swapped pair fails to compile rather than
        // miswiring. A null presenter throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideDetailsViewModel(
                        sourceProvider.get(),
                        expiryDateProvider.get(),
                        modelProvider.get(),
                        componentProvider.get(),
                        managerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, taking the module and the five providers
     * in the same order.
     */
    public static Factory<CouponActivationPresenter> create(
            CouponDetailsModule module,
            Provider<ScheduledDataSource<CouponRRO>> sourceProvider,
            Provider<CachedDataSource<Date>> expiryDateProvider,
            Provider<CouponEventTracker> modelProvider,
            Provider<CouponConfig> componentProvider,
            Provider<CouponsManager> managerProvider) {
        return new CouponDetailsViewModelFactory(
                module,
                sourceProvider,
                expiryDateProvider,
                modelProvider,
                componentProvider,
                managerProvider);
    }
}
