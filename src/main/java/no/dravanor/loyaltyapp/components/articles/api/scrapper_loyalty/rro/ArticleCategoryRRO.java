/*
 * Adapts the entries Gson reads from the JSON key "news" to ArticleCategory, exposing them through
 * getArticles while the id and name come from fixed constants.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

public class ArticleCategoryRRO implements ArticleCategory {

    @SerializedName("news")
    @Expose
    private final List<ArticleRRO> articles;

    private static final String MISSING_ID = "not_implemented";
    private static final String NAME = "scraper";

    public ArticleCategoryRRO(List<ArticleRRO> articles) {
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        // A missing JSON key leaves the list null, which yields an immutable empty list; otherwise
        // a new copy is returned, which also widens List<ArticleRRO> to List<Article>, since Java
        // generics do not allow that cast directly.
        if (articles == null) {
            return Collections.emptyList();
        } else {
            return new ArrayList<Article>(articles);
        }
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
