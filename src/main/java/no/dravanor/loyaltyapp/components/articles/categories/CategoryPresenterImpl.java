package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.identity.session.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate;
import retrofit2.Response;

public class CategoryPresenterImpl
  extends h.a.a.a.d.b_2<CategoryView>
  implements CategoryPresenter
{
  private final CategoryArticlesLoader loader;
  private final PostLogoutOperation sessionExpiredAction;
  private final RefreshTokenDelegate sessionManager;
  private l.k_2 subscription;
  
  public CategoryPresenterImpl(CategoryArticlesLoader paramCategoryArticlesLoader, RefreshTokenDelegate paramRefreshTokenDelegate, PostLogoutOperation paramPostLogoutOperation)
  {
    this.loader = paramCategoryArticlesLoader;
    this.sessionManager = paramRefreshTokenDelegate;
    this.sessionExpiredAction = paramPostLogoutOperation;
  }
  
  @Override
  public void y(CategoryView paramCategoryView)
  {
    super.y(paramCategoryView);
  }
  
  @Override
  public void o(boolean paramBoolean) {}
  
  @Override
  public void onPause()
  {
    // Cancels only a live subscription, so calling this twice does nothing.
    if ((this.subscription != null) && (!this.subscription.isUnsubscribed()))
    {
      this.subscription.unsubscribe();
      this.subscription = null;
    }
  }
  
  @Override
  public void loadArticles()
  {
    // A new load replaces the stored subscription without cancelling the earlier one.
    this.subscription = this.loader.getCombined().K(new ArticlesSubscriber());
  }
  
  private class ArticlesSubscriber
    extends l.j_2<Response<List<Article>>>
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
          // The retried load isn't stored in subscription, so onPause can't cancel it.
          CategoryPresenterImpl.this.loader.getCombined().K(new ArticlesSubscriber());
        }
        
        @Override
        public void tokenExpired()
        {
          ((CategoryView)CategoryPresenterImpl.this.J()).showSessionExpired();
          CategoryPresenterImpl.this.sessionExpiredAction.execute();
        }
      });
    }
    
    @Override
    public void onCompleted() {}
    
    @Override
    public void onError(Throwable paramThrowable)
    {
      paramThrowable.printStackTrace();
    }
    
    @Override
    public void onNext(Response<List<Article>> paramResponse)
    {
      // Articles are delivered only while a view is attached; otherwise the result is dropped.
      if (paramResponse.isSuccessful()) {
        if (CategoryPresenterImpl.this.K()) {
          ((CategoryView)CategoryPresenterImpl.this.J()).showArticles((List)paramResponse.body());
        }
      }
      // Only status 460 triggers a token refresh and retry; any other failure is ignored.
      while (paramResponse.code() != 460) {
        return;
      }
      retryAfterTokenRefresh();
    }
  }
}
