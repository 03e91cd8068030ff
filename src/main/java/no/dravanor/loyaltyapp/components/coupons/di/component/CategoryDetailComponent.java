package no.dravanor.loyaltyapp.components.coupons.di.component;

import no.dravanor.loyaltyapp.components.coupons.details.CouponActivationPresenter;
import no.dravanor.loyaltyapp.components.coupons.details.CouponDetailsFragment;

/**
 * Component for a single coupon. It is created only through
 * CategoryDetailsComponent.createCategoryDetailComponent and reads the providers of its parent.
 */
public interface CategoryDetailComponent {

    /** Provides for injection specifically into the coupon details fragment. */
    void inject(CouponDetailsFragment screen);

    /** Access to the presenter for one coupon. */
    CouponActivationPresenter getDetailItemViewModel();

}
