/*
 * Declares the nine shared bindings that CouponsComponentImpl memoizes. CategoriesComponentImpl
 * and CategoryDetailsComponentImpl pull them through Factory objects that call these getters on
 * each get.
 */
package no.dravanor.loyaltyapp.components.coupons.di.component;

import app.resources.ThrowableMessageProvider;
import app.tracker.events.OfferTracker;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponCache;
import no.dravanor.loyaltyapp.components.coupons.categories.presenter.CategoriesRepository;
import no.dravanor.loyaltyapp.components.coupons.details.h0.ActivationLoaderCache;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * Root of the coupons component tree; the screen components take their shared bindings from it.
 *
 * @see CategoriesComponent
 * @see CategoryDetailsComponent
 */
public interface CouponsComponent {


    /**
     * Implementations must not return null from any of these getters: the screen components pass
     * each result through Preconditions.checkNotNull, which throws NullPointerException on null.
     */
    ThrowableMessageProvider getTracker();

    CouponConfig getCouponsRepository();

    SessionProvider getIdentityManager();

    CouponsRepository getCouponsDataSource();

    CategoriesRepository getCategoriesRepository();

    ActivationLoaderCache getDetailsRepository();

    CouponsManager getCouponsManager();

    OfferTracker getSessionManager();

    CouponCache getOffersRepository();

}
