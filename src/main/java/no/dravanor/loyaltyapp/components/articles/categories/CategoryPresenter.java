/*
 * Lets the category view start an article load and stop it on pause.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

public abstract interface CategoryPresenter
  extends app.ui.base.MvpPresenter<CategoryView>
{
  public abstract void loadArticles();
  
  public abstract void onPause();
}
