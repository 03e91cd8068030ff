/*
 * Reads the response's "news" array as a single category. The response carries no id or name, so
 * both getters return fixed constants that are the same for every instance.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

/**
 * API's response category object.
 */

public class ArticleCategoryRRO implements ArticleCategory {

    @Expose @SerializedName("news")
    private final List<ArticleRRO> articles;

    private static final String MISSING_ID = "not_implemented";

    private static final String NAME = "scraper";

    public ArticleCategoryRRO(List<ArticleRRO> articles) {
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        // A response without a "news" key leaves the field null, and an empty, unmodifiable list
        // is returned in its place.
        if (articles == null) {
            return Collections.emptyList();
        }
        // The copy widens the element type to Article and keeps callers off the stored list.
        return new ArrayList<Article>(articles);
    }

    @Override
    public String getId() {
        return MISSING_ID;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
