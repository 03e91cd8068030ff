/*
 * Fetches the loyalty scraper news and reshapes it through this package's CategoryListMapper into
 * the list-of-categories response that ArticleCategoriesSource requires.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import java.util.List;

import rx.Observable;

import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

import retrofit2.Response;

public class ScraperLoyaltyCategories implements ArticleCategoriesSource {

    private final ScraperLoyaltyApi scraperLoyaltyApi;

    public ScraperLoyaltyCategories(ScraperLoyaltyApi scraperLoyaltyApi) {
        this.scraperLoyaltyApi = scraperLoyaltyApi;
    }

    @Override
    public Observable<Response<List<ArticleCategory>>> getCategories(String acId) {
        // Each raw response, successful or not, is replaced by the mapper's one-item Observable. A
        // success carries a list that holds the single category.
        return scraperLoyaltyApi.getArticles().flatMap(CategoryListMapper.getInstance());
    }
}
