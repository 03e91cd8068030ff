/*
 * Click listener bound to one article of an ArticleListAdapter list row. The static create factory
 * keeps the constructor private, and each click is forwarded with the clicked view to the
 * adapter's static onListItemClicked.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.view.View;

import no.dravanor.loyaltyapp.components.articles.api.Article;

final class ArticleClickListener implements android.view.View.OnClickListener {

  private final ArticleListAdapter adapter;
  private final Article article;

  private ArticleClickListener(ArticleListAdapter adapter, Article article) {
      this.adapter = adapter;
      this.article = article;
  }

  public static View.OnClickListener create(ArticleListAdapter adapter, Article article) {
    return new ArticleClickListener(adapter, article);
  }

  @Override
  public void onClick(View view) {
    ArticleListAdapter.onListItemClicked(adapter, article, view);
  }
}
