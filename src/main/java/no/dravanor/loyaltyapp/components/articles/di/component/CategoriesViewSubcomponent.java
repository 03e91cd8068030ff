/*
 * Per-fragment subcomponent that injects a CategoryFragment and supplies its CategoryPresenter.
 */
package no.dravanor.loyaltyapp.components.articles.di.component;

import no.dravanor.loyaltyapp.components.articles.categories.CategoryFragment;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPresenter;

public interface CategoriesViewSubcomponent {

    void inject(CategoryFragment fragment);

    CategoryPresenter getViewModel();
}
