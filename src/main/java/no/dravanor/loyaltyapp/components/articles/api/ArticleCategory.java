/*
 * A named category with an id that holds its list of articles.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

public interface ArticleCategory {

    String getId();

    String getName();

    List<Article> getArticles();
}
