/*
 * Dependency-injection subcomponent for the categories screen. It injects the activity, supplies
 * its presenter and a Provider of pager adapters, and derives a per-fragment subcomponent from a
 * CategoriesFragmentModule.
 */
package no.dravanor.loyaltyapp.components.articles.di.component;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPagerAdapter;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesFragmentModule;

public interface CategoriesSubcomponent {

    void inject(ArticleCategoriesActivity activity);

    javax.inject.Provider<CategoryPagerAdapter> getPresenterProvider();

    ArticleCategoriesPresenter getPresenter();

    CategoriesViewSubcomponent plus(CategoriesFragmentModule module);
}
