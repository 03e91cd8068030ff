/*
 * Supplies the pages of a pager, either one web page for a single article or one page per
 * category. content holds that choice as an Either, with the article on the left and the category
 * list on the right, and showArticle and setCategories replace it and call notifyDataSetChanged.
 * getItem turns an article into a CustomWebViewFragment that loads the article's URL, and a
 * category into a CategoryFragment. When useSingleArticleView is set, a category with exactly one
 * article gets that article's web page instead.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import androidx.fragment.app.Fragment;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public class CategoryPagerAdapter
  extends androidx.fragment.app.FragmentStatePagerAdapter
{
  private Either<Article, List<ArticleCategory>> content;
  private final boolean groupingEnabled;
  /**
   * The first getItem for the matching category consumes this selection, and it is then reset to
   * null.
   */
  private String selectedCategoryId = null;
  private String selectedArticleId = null;
  private final SessionProvider sessionManager;
  private final ArticleConfig repository;
  private boolean useSingleArticleView;
  private final ArticleWebLoader webViewLauncher;
  
  public CategoryPagerAdapter(boolean paramBoolean, SessionProvider paramSessionProvider, androidx.fragment.app.FragmentManager parami_2, ArticleWebLoader paramArticleWebLoader, ArticleConfig paramArticleConfig)
  {
    super(parami_2);
    this.groupingEnabled = paramBoolean;
    this.sessionManager = paramSessionProvider;
    this.webViewLauncher = paramArticleWebLoader;
    this.content = Either.right(Collections.emptyList());
    this.repository = paramArticleConfig;
  }
  
  private boolean hasSingleArticleCategory(List<ArticleCategory> paramList)
  {
    Iterator<ArticleCategory> localIterator = paramList.iterator();
    while (localIterator.hasNext()) {
      if (((ArticleCategory)localIterator.next()).getArticles().size() == 1) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * True only when grouping is on, there are at least two categories, at least one category has
   * exactly one article and a session exists. For example, with categories of 1 and 4 articles
   * while signed in, the first becomes a web page and the second a list.
   */
  private boolean shouldUseSingleArticleView(List<ArticleCategory> paramList)
  {
    if ((this.groupingEnabled) && (paramList.size() > 1) && (hasSingleArticleCategory(paramList)) && (this.sessionManager.getSession() != null)) {
      return true;
    }
    return false;
  }
  
  @Override
  public int getCount()
  {
    if (this.content.isLeft()) {
      return 1;
    }
    return ((List)this.content.getRight()).size();
  }
  
  @Override
  public int getItemPosition(Object paramObject)
  {
    // -2 is POSITION_NONE, so each notifyDataSetChanged drops every page and builds it again from
    // the new content.
    return -2;
  }
  
  @Override
  public CharSequence getPageTitle(int paramInt)
  {
    if (this.content.isLeft()) {
      return ((Article)this.content.getLeft()).getTitle();
    }
    return ((ArticleCategory)((List)this.content.getRight()).get(paramInt)).getName();
  }
  
  @Override
  public Fragment getItem(int paramInt)
  {
    Object localObject;
    if (this.content.isLeft()) {
      localObject = (Article)this.content.getLeft();
    } else if ((this.content.isRight()) && (this.useSingleArticleView) && (getCategory(paramInt).getArticles().size() == 1)) {
      localObject = (Article)getCategory(paramInt).getArticles().get(0);
    } else {
      localObject = getCategory(paramInt);
    }
    if ((localObject instanceof Article))
    {
      // URI.create throws IllegalArgumentException when the article URL is not a valid URI.
      localObject = URI.create(((Article)localObject).getUrl());
      CustomWebViewFragment localCustomWebViewFragment = CustomWebViewFragment.newInstance(this.repository.isRetryEnabled());
      this.webViewLauncher.load(localCustomWebViewFragment, (URI)localObject, null);
      localObject = localCustomWebViewFragment;
    }
    else
    {
      localObject = (ArticleCategory)localObject;
      // Only the selected category's page receives the article id. Clearing both ids afterwards
      // keeps a rebuilt page from opening the article again.
      if ((this.selectedCategoryId != null) && (((ArticleCategory)localObject).getId().equals(this.selectedCategoryId)))
      {
        localObject = CategoryFragment.newInstance((ArticleCategory)localObject, this.selectedArticleId);
        this.selectedCategoryId = null;
        this.selectedArticleId = null;
      }
      else
      {
        localObject = CategoryFragment.newInstance((ArticleCategory)localObject, null);
      }
    }
    return (Fragment) localObject;
  }
  
  public ArticleCategory getCategory(int paramInt)
  {
    // Returns null while a single article is shown or when the position is past the end of the
    // list.
    if ((this.content.isRight()) && (((List)this.content.getRight()).size() > paramInt)) {
      return (ArticleCategory)((List)this.content.getRight()).get(paramInt);
    }
    return null;
  }
  
  public int indexOfCategory(String paramString)
  {
    for (int i = 0; i < this.content.getRight().size(); i++) {
      if (((ArticleCategory)((List)this.content.getRight()).get(i)).getId().equals(paramString)) {
        return i;
      }
    }
    // Returns 0 when no category has the id, the same value as a match at the first position.
    return 0;
  }
  
  public void showArticle(Article paramArticle)
  {
    this.content = Either.left(paramArticle);
    notifyDataSetChanged();
  }
  
  public void setCategories(List<ArticleCategory> paramList, String paramString1, String paramString2)
  {
    this.selectedCategoryId = paramString1;
    this.selectedArticleId = paramString2;
    this.content = Either.right(paramList);
    // Computed before notifyDataSetChanged so the rebuilt pages use the flag for the new list.
    this.useSingleArticleView = shouldUseSingleArticleView(paramList);
    notifyDataSetChanged();
  }
}
