/*
 * Same shape as ArticleClickListener but for grid cells: it captures the adapter and one article
 * and forwards each click, with the clicked view, to ArticleListAdapter.onGridItemClicked.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.view.View;

import no.dravanor.loyaltyapp.components.articles.api.Article;

final class ArticleViewClickListener implements android.view.View.OnClickListener {

  private final ArticleListAdapter adapter;
  private final Article article;

  private ArticleViewClickListener(ArticleListAdapter adapter, Article article) {
      this.adapter = adapter;
      this.article = article;
  }

  public static View.OnClickListener create(ArticleListAdapter adapter, Article article) {
    return new ArticleViewClickListener(adapter, article);
  }

  @Override
  public void onClick(View view) {
      ArticleListAdapter.onGridItemClicked(adapter, article, view);
    }
}
