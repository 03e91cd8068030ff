/*
 * Supplies article categories for a menu item by calling the categories endpoint and passing each
 * response through ResponseMapper. The mapper turns the wrapped item list into a plain list and
 * carries error status codes through unchanged.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import java.util.List;

import rx.Observable;

import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;

import retrofit2.Response;

public class LoyaltyCategoryService implements ArticleCategoriesSource {
    private final LoyaltyApi api;

    public LoyaltyCategoryService(LoyaltyApi api) {
        this.api = api;
    }

    @Override
    public Observable<Response<List<ArticleCategory>>> getCategories(String menuItemName) {
        return this.api.getCategories(menuItemName).flatMap(ResponseMapper.getInstance());
    }
}
