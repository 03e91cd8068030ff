package no.dravanor.loyaltyapp.components.articles.categories;

/**
 * loadArticles and onPause start and cancel one article load.
 */
public abstract interface CategoryPresenter
  extends h.a.a.a.d.f_2<CategoryView>
{
  public abstract void loadArticles();
  
  public abstract void onPause();
}
