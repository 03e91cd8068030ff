/*
 * Used with flatMap to wrap a Retrofit response holding one loyalty-scraper ArticleCategoryRRO
 * into a response holding a list of ArticleCategory, emitted as a one-item Observable. The raw
 * Func1 type makes the input cast unchecked.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.rro.ArticleCategoryRRO;

import retrofit2.Response;

/* package-local */
final class CategoryListMapper implements Func1 {

    /**
     * The mapper holds no state, so this one instance is shared by every caller.
     */
    private static final CategoryListMapper INSTANCE = new CategoryListMapper();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private CategoryListMapper() {}

    @Override
    public Object call(Object responseAsObject) {
        final Response<ArticleCategoryRRO> response = (Response<ArticleCategoryRRO>) responseAsObject;
        Response<List<ArticleCategory>> categoriesResponse;

        if (response.isSuccessful()) {

            final List<ArticleCategory> categories = new ArrayList<ArticleCategory>();

            // The whole body becomes the only element, and a null body would be stored as a null
            // element.
            categories.add(response.body());

            categoriesResponse = Response.success(categories, response.headers());
        } else {
            // This keeps the status code and error body but drops the original headers.
            categoriesResponse = Response.error(response.code(), response.errorBody());
        }

        return Observable.just(categoriesResponse);
    }
}
