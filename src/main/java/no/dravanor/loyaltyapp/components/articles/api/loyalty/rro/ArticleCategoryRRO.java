/*
 * Holds one category as Gson reads it from the response, with its id, name and articles, and
 * serves them through the ArticleCategory interface. All three values are set once in the
 * constructor and never changed.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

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

    @Expose @SerializedName("id")
    private final String id;

    @Expose @SerializedName("name")
    private final String name;

    @Expose @SerializedName("articles")
    private final List<ArticleRRO> articles;

    public ArticleCategoryRRO(String id, String name, List<ArticleRRO> articles) {
        this.id = id;
        this.name = name;
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        // A response without an "articles" key leaves the field null, and this shared empty list
        // is returned instead; callers cannot modify it.
        if (articles == null) {
            return Collections.emptyList();
        }
        // The copy widens List<ArticleRRO> to List<Article>, which a plain cast cannot do, and
        // keeps callers' edits off the stored list.
        return new ArrayList<Article>(articles);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
