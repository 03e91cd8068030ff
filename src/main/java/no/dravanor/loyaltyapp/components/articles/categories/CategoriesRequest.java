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
        super(l.s.a_2.c(), l.l.b.a_2.b());
        this.api = api;
        this.categoryId = categoryId;
    }

    @Override
    public l.d_2<Response<List<ArticleCategory>>> createSource() {
        return api.getCategories(categoryId);
    }
}
