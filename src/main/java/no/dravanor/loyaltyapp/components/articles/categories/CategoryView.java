/*
 * These are the calls the presenter makes on the screen: show a loaded article list, or report
 * that the session has expired.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;

public abstract interface CategoryView
  extends app.ui.base.MvpView
{
  public abstract void showArticles(List<Article> paramList);
  
  public abstract void showSessionExpired();
}
