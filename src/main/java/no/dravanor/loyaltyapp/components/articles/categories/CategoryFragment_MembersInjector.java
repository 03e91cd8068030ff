/*
 * Fills the four injected fields of a CategoryFragment from their providers, calling each
 * provider's get once per injectMembers call. create is a static factory that does the same as the
 * constructor.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

public final class CategoryFragment_MembersInjector
  implements dagger.MembersInjector<CategoryFragment>
{
  private final javax.inject.Provider<ArticleListAdapter> adapterProvider;
  private final javax.inject.Provider<CategoryArticlesLoader> loaderProvider;
  private final javax.inject.Provider<RefreshTokenDelegate> sessionManagerProvider;
  private final javax.inject.Provider<PostLogoutOperation> tokenManagerProvider;
  
  public CategoryFragment_MembersInjector(javax.inject.Provider<ArticleListAdapter> paramProvider, javax.inject.Provider<CategoryArticlesLoader> paramProvider1, javax.inject.Provider<RefreshTokenDelegate> paramProvider2, javax.inject.Provider<PostLogoutOperation> paramProvider3)
  {
    this.adapterProvider = paramProvider;
    this.loaderProvider = paramProvider1;
    this.sessionManagerProvider = paramProvider2;
    this.tokenManagerProvider = paramProvider3;
  }
  
  public static dagger.MembersInjector<CategoryFragment> create(javax.inject.Provider<ArticleListAdapter> paramProvider, javax.inject.Provider<CategoryArticlesLoader> paramProvider1, javax.inject.Provider<RefreshTokenDelegate> paramProvider2, javax.inject.Provider<PostLogoutOperation> paramProvider3)
  {
    return new CategoryFragment_MembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  @Override
  public void injectMembers(CategoryFragment paramCategoryFragment)
  {
    // A null fragment fails with a NullPointerException before any provider is called.
    if (paramCategoryFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private in CategoryFragment, so they are assigned directly, in the
    // order adapter, loader, session manager, token manager.
    paramCategoryFragment.adapter = ((ArticleListAdapter)this.adapterProvider.get());
    paramCategoryFragment.categoryLoader = ((CategoryArticlesLoader)this.loaderProvider.get());
    paramCategoryFragment.sessionManager = ((RefreshTokenDelegate)this.sessionManagerProvider.get());
    paramCategoryFragment.tokenManager = ((PostLogoutOperation)this.tokenManagerProvider.get());
  }
}
