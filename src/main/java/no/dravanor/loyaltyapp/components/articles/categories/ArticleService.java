package no.dravanor.loyaltyapp.components.articles.categories;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;

public abstract interface ArticleService
{
  /**
   * Sources typed as l.d_2 are returned by refresh and fetchArticles; fetchArticles takes two
   * strings.
   */
  public abstract l.d_2<Void> refresh();
  
  public abstract l.d_2<ArticleFile> fetchArticles(String paramString1, String paramString2);
}
