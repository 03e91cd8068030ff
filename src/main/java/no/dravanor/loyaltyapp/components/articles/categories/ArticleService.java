package no.dravanor.loyaltyapp.components.articles.categories;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;

public abstract interface ArticleService
{
  /**
   * Sources typed as rx.Observable are returned by refresh and fetchArticles; fetchArticles takes two
   * strings.
   */
  public abstract rx.Observable<Void> refresh();
  
  public abstract rx.Observable<ArticleFile> fetchArticles(String paramString1, String paramString2);
}
