/*
 * Shows the articles of one category in a RecyclerView on top of the Mosby MVP fragment, with its
 * collaborators injected from a component the activity provides. onCreate injects before super so
 * the presenter can be created, and onViewCreated wires the adapter. onResume asks the presenter
 * to load, onPause lets it stop, and results come back through showArticles. Article clicks, and
 * one optional preselected article, are passed up to the hosting activity together with this
 * fragment's category id.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.ArticleLayoutIds;
import no.dravanor.loyaltyapp.components.articles.ArticleStringIds;
import no.dravanor.loyaltyapp.components.articles.ViewIds;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.articles.di.component.CategoriesSubcomponent;
import no.dravanor.loyaltyapp.components.articles.di.component.CategoriesViewSubcomponent;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesFragmentModule;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

public class CategoryFragment
  extends com.hannesdorfmann.mosby3.mvp.MvpFragment<CategoryView, CategoryPresenter>
  implements ArticleListAdapter.OnArticleClickListener, CategoryView
{
  CategoryArticlesLoader categoryLoader;
  RefreshTokenDelegate sessionManager;
  PostLogoutOperation tokenManager;
  ArticleListAdapter adapter;
  private CategoriesViewSubcomponent presenter;
  private String selectedArticleId;
  private CategoryFragment.OnArticleItemClickListener listener;
  private RecyclerView recyclerView;
  
  /**
   * The category id and an optional article id to open are stored in the arguments, and getModelId
   * and onCreateView read them back, so instances must be made here.
   */
  public static CategoryFragment newInstance(ArticleCategory paramArticleCategory, String paramString)
  {
    CategoryFragment localCategoryFragment = new CategoryFragment();
    Bundle localBundle = new Bundle();
    localBundle.putString("model_id", paramArticleCategory.getId());
    localBundle.putString("item_id", paramString);
    localCategoryFragment.setArguments(localBundle);
    return localCategoryFragment;
  }
  
  private String getModelId()
  {
    return getArguments().getString("model_id");
  }
  
  /**
   * A true isGridView gives the grid layout and false gives the list layout.
   */
  private ArticleListAdapter.LayoutType getLayoutType()
  {
    if (ArticleViewPreferences.isGridView(getActivity())) {
      return ArticleListAdapter.LayoutType.TYPE_GRID;
    }
    return ArticleListAdapter.LayoutType.TYPE_LIST;
  }
  
  /**
   * The activity must implement ComponentProvider and its component must be a
   * CategoriesSubcomponent, or the casts throw. This must run before anything reads the injected
   * fields or the presenter.
   */
  private void subscribePresenter()
  {
    this.presenter = ((CategoriesSubcomponent)((ComponentProvider)getActivity()).getComponent()).plus(new CategoriesFragmentModule(getModelId()));
    this.presenter.inject(this);
  }
  
  @Override
  public void onArticleClick(View paramView, Article paramArticle)
  {
    // Passes the click on to the activity with this fragment's category id added.
    if (this.listener != null) {
      this.listener.onItemClick(paramView, paramArticle, getModelId());
    }
  }
  
  @Override
  public void showArticles(List<Article> paramList)
  {
    this.adapter.setArticles(paramList);
    Iterator<Article> iterator;
    // The preselected article is opened only once. When it appears in the new list, its id is
    // cleared before the activity is called, and the view argument is null because no row was
    // clicked. If it is not in the list, the id stays set and is checked again on the next
    // showArticles.
    if (this.selectedArticleId != null)
    {
      iterator = paramList.iterator();
      while (iterator.hasNext())
      {
        Article localArticle = (Article)iterator.next();
        if (localArticle.getId().equals(this.selectedArticleId))
        {
          this.selectedArticleId = null;
          if (this.listener != null) {
            this.listener.onItemClick(null, localArticle, getModelId());
          }
          return;
        }
      }
    }
  }
  
  @Override
  public CategoryPresenter createPresenter()
  {
    return (CategoryPresenter)this.presenter.getViewModel();
  }
  
  @Override
  public void showSessionExpired()
  {
    app.resources.ToastUtils.showToastById(getActivity(), ArticleStringIds.session_expired, 1);
  }
  
  @Override
  public void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    // When the activity does not implement OnArticleItemClickListener, the cast fails and a
    // ClassCastException with a message is thrown.
    try
    {
      this.listener = ((CategoryFragment.OnArticleItemClickListener)paramActivity);
      return;
    }
    catch (ClassCastException localClassCastException)
    {
      throw new ClassCastException("activity must implement ArticlesAdapter.OnItemClickListener");
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Read again every time the view is created, so a recreated view searches for the preselected
    // article once more.
    this.selectedArticleId = getArguments().getString("item_id");
    return paramLayoutInflater.inflate(ArticleLayoutIds.fragment_category, paramViewGroup, false);
  }
  
  @Override
  public void onDetach()
  {
    // Cleared so that clicks arriving after detach are dropped instead of reaching the old
    // activity.
    this.listener = null;
    super.onDetach();
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    // The presenter stops its current load here, and onResume starts a fresh one each time the
    // fragment returns.
    getPresenter().onPause();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    getPresenter().loadArticles();
  }
  
  /**
   * Mosby 3.1 creates the presenter in onCreate, so the injection has to happen before
   * super.onCreate.
   */
  @Override
  public void onCreate(Bundle paramBundle)
  {
    subscribePresenter();
    super.onCreate(paramBundle);
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // The adapter was injected in onCreate, which runs earlier. It is attached before
    // setLayoutType, which installs the layout manager and refreshes the rows.
    this.adapter.setOnArticleClickListener(this);
    this.recyclerView = ((RecyclerView)paramView.findViewById(ViewIds.recycler));
    this.recyclerView.setAdapter(this.adapter);
    this.adapter.setLayoutType(this.recyclerView, getLayoutType());
  }
  
  public static abstract interface OnArticleItemClickListener
  {
    public abstract void onItemClick(View paramView, Article paramArticle, String paramString);
  }
}
