package no.dravanor.loyaltyapp.components.coupons.di.component;

import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCategoriesModule;

/**
 * The component for the categories screen.
 */
public interface CategoriesComponent {

    /**
     * Creates the component for one category list.
     */
    CategoryListComponent createCategoryListComponent(CouponCategoriesModule module);

    /**
     * Injects the dependencies of the screen.
     *
     * @param screen The activity that needs the injections.
     */
    void inject(CouponCategoriesActivity screen);

    /**
     * @return Categories screen presenter.
     */
    CouponCategoriesPresenter getCategoriesPresenter();

}
