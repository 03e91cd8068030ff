package no.dravanor.loyaltyapp.components.coupons.di.component;

import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsModule;

/**
 * The component for the category details screen.
 */
public interface CategoryDetailsComponent {

    /**
     * Creates a detail component.
     * @param module Module for the detail-level bindings.
     * @return Third-level component for category details.
     */
    CategoryDetailComponent createCategoryDetailComponent(CouponDetailsModule module);

    /** Perform injections on the category details activity. */
    void inject(CategoryDetailsActivity screen);

    /** Get access to the presenter for category details. */
    CategoryDetailsPresenter getCategoryDetailsPresenter();

}
