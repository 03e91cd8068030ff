/*
 * Fetches the scraper news and reshapes it through CategoryListMapper into the list-of-categories
 * response that ArticleCategoriesSource requires.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import java.util.List;

import rx.Observable;

import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

import retrofit2.Response;

public class ScraperCategories implements ArticleCategoriesSource {

    private final ScraperApi scraperApi;

    public ScraperCategories(ScraperApi scraperApi) {
        this.scraperApi = scraperApi;
    }

    @Override
    public Observable<Response<List<ArticleCategory>>> getCategories(String acId) {
        // Each raw response, whether it succeeded or not, becomes one mapped Response. A
        // successful one carries a list that holds a single category.
        return scraperApi.getArticles().flatMap(CategoryListMapper.getInstance());
    }
}
