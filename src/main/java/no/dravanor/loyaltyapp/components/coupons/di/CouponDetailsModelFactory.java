/*
 * Supplies a CouponEventTracker by resolving an OfferTracker and an id string and passing them to
 * CouponDetailsModule.provideDetailsModel, which adds the module's store id. The module constructs
 * a new tracker on every call, so each get returns a fresh one.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tracker.events.OfferTracker;
import no.dravanor.loyaltyapp.components.coupons.details.CouponEventTracker;

public final class CouponDetailsModelFactory implements Factory<CouponEventTracker> {
    private final CouponDetailsModule module;

    private final Provider<OfferTracker> dependencyProvider;

    private final Provider<String> couponIdProvider;

    public CouponDetailsModelFactory(
            CouponDetailsModule module,
            Provider<OfferTracker> dependencyProvider,
            Provider<String> couponIdProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.couponIdProvider = couponIdProvider;
    }

    @Override
    public CouponEventTracker get() {
        // The tracker goes first and the string second, matching provideDetailsModel. A null
        // result throws NullPointerException with the given message.
        return Preconditions.checkNotNull(
                module.provideDetailsModel(dependencyProvider.get(), couponIdProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponEventTracker> create(
            CouponDetailsModule module,
            Provider<OfferTracker> dependencyProvider,
            Provider<String> couponIdProvider) {
        return new CouponDetailsModelFactory(module, dependencyProvider, couponIdProvider);
    }
}
