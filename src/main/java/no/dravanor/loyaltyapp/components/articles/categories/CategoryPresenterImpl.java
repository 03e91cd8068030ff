/*
 * Loads a category's articles through CategoryArticlesLoader and passes successful results to the
 * attached CategoryView. A response with status 460 starts one token refresh. If the refresh
 * succeeds, the load is subscribed again; if the token has expired, the view shows a session
 * message and the post-logout action runs. If the refresh fails, the error is only printed.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import retrofit2.Response;

public class CategoryPresenterImpl
  extends app.ui.base.WeakViewPresenter<CategoryView>
  implements CategoryPresenter
{
  private final CategoryArticlesLoader loader;
  private final PostLogoutOperation sessionExpiredAction;
  private final RefreshTokenDelegate sessionManager;
  private rx.Subscription subscription;
  /**
   * Reset by every loadArticles call and set before refreshing. For example, a 460 leads to a
   * refresh and a retry; if the retry also answers 460, the flag is already true and onNext stops
   * there.
   */
  private boolean refreshed;
  
  public CategoryPresenterImpl(CategoryArticlesLoader paramCategoryArticlesLoader, RefreshTokenDelegate paramRefreshTokenDelegate, PostLogoutOperation paramPostLogoutOperation)
  {
    this.loader = paramCategoryArticlesLoader;
    this.sessionManager = paramRefreshTokenDelegate;
    this.sessionExpiredAction = paramPostLogoutOperation;
  }
  
  @Override
  public void attachView(CategoryView paramCategoryView)
  {
    super.attachView(paramCategoryView);
  }
  
  @Override
  public void detachView(boolean paramBoolean) {}
  
  @Override
  public void onPause()
  {
    // Only a subscription that is still live is unsubscribed, and the field is then nulled, so a
    // second onPause does nothing.
    if ((this.subscription != null) && (!this.subscription.isUnsubscribed()))
    {
      this.subscription.unsubscribe();
      this.subscription = null;
    }
  }
  
  @Override
  public void loadArticles()
  {
    this.refreshed = false;
    this.subscription = this.loader.getCombined().subscribe(new ArticlesSubscriber());
  }
  
  private class ArticlesSubscriber
    extends rx.Subscriber<Response<List<Article>>>
  {
    private ArticlesSubscriber() {}
    
    private void retryAfterTokenRefresh()
    {
      CategoryPresenterImpl.this.sessionManager.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback()
      {
        @Override
        public void error(Throwable paramThrowable)
        {
          CategoryPresenterImpl.ArticlesSubscriber.this.onError(paramThrowable);
        }
        
        @Override
        public void success()
        {
          // The retry runs through a new ArticlesSubscriber that reads the same refreshed flag, so
          // it does not start another refresh.
          CategoryPresenterImpl.this.loader.getCombined().subscribe(new ArticlesSubscriber());
        }
        
        @Override
        public void tokenExpired()
        {
          if (CategoryPresenterImpl.this.hasView()) {
            ((CategoryView)CategoryPresenterImpl.this.getView()).showSessionExpired();
          }
          // The post-logout action runs whether or not a view is attached.
          CategoryPresenterImpl.this.sessionExpiredAction.execute();
        }
      });
    }
    
    @Override
    public void onCompleted() {}
    
    @Override
    public void onError(Throwable paramThrowable)
    {
      // The error is only printed, and the view is not told about it.
      paramThrowable.printStackTrace();
    }
    
    @Override
    public void onNext(Response<List<Article>> paramResponse)
    {
      if (paramResponse.isSuccessful()) {
        // A successful result that arrives while no view is attached is dropped.
        if (CategoryPresenterImpl.this.hasView()) {
          ((CategoryView)CategoryPresenterImpl.this.getView()).showArticles((List)paramResponse.body());
        }
      }
      // Only the first status 460 triggers a token refresh and retry; any other failure is ignored.
      while ((paramResponse.code() != 460) || (CategoryPresenterImpl.this.refreshed)) {
        return;
      }
      CategoryPresenterImpl.this.refreshed = true;
      retryAfterTokenRefresh();
    }
  }
}
