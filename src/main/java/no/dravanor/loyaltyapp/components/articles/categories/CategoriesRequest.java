/*
 * Wraps one category fetch for a fixed category id as a CachedObservable. It passes the IO
 * scheduler and the Android main-thread scheduler to the base class.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.CachedObservable;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource;

import retrofit2.Response;

public class CategoriesRequest extends CachedObservable<Response<List<ArticleCategory>>> {

    private final CategoryDataSource api;
    private final String categoryId;

    public CategoriesRequest(CategoryDataSource api, String categoryId) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.categoryId = categoryId;
    }

    @Override
    public rx.Observable<Response<List<ArticleCategory>>> createObservable() {
        return api.getCategories(categoryId);
    }
}
