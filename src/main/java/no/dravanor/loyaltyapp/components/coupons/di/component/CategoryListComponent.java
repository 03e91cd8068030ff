package no.dravanor.loyaltyapp.components.coupons.di.component;

import no.dravanor.loyaltyapp.components.coupons.categories.CategoryFragment;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoryPresenter;

/**
 * The component for one category list.
 */
public interface CategoryListComponent {

    /** Access to the presenter of the category list. */
    CategoryPresenter getCategoryListViewModel();

    /**
     * Provide for injection specifically into the Category fragment.
     */
    void inject(CategoryFragment screen);
}
