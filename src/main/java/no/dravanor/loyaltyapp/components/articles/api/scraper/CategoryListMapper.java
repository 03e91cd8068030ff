/*
 * Used with flatMap to turn a Retrofit response that holds one scraper ArticleCategoryRRO into a
 * response that holds a list of ArticleCategory, emitted as a one-item Observable. Because Func1
 * is used as a raw type, the input cast is unchecked.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.api.scraper.rro.ArticleCategoryRRO;

import retrofit2.Response;

/* package-local */
final class CategoryListMapper implements Func1 {

    /**
     * The mapper keeps no state, so a single shared instance serves every call.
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

            categories.add(response.body());

            categoriesResponse = Response.success(categories, response.headers());
        } else {
            // The status code and error body are kept, but the headers of the original response
            // are not carried over.
            categoriesResponse = Response.error(response.code(), response.errorBody());
        }

        return Observable.just(categoriesResponse);
    }
}
