package no.dravanor.loyaltyapp.components.articles.categories;

import no.dravanor.loyaltyapp.components.identity.session.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate;

public final class CategoryFragment_MembersInjector
  implements d.a_2<CategoryFragment>
{
  private final f.a.a_2<ArticleListAdapter> adapterProvider;
  private final f.a.a_2<CategoryArticlesLoader> loaderProvider;
  private final f.a.a_2<RefreshTokenDelegate> sessionManagerProvider;
  private final f.a.a_2<PostLogoutOperation> tokenManagerProvider;
  
  public CategoryFragment_MembersInjector(f.a.a_2<ArticleListAdapter> paramProvider, f.a.a_2<CategoryArticlesLoader> paramProvider1, f.a.a_2<RefreshTokenDelegate> paramProvider2, f.a.a_2<PostLogoutOperation> paramProvider3)
  {
    this.adapterProvider = paramProvider;
    this.loaderProvider = paramProvider1;
    this.sessionManagerProvider = paramProvider2;
    this.tokenManagerProvider = paramProvider3;
  }
  
  public static d.a_2<CategoryFragment> create(f.a.a_2<ArticleListAdapter> paramProvider, f.a.a_2<CategoryArticlesLoader> paramProvider1, f.a.a_2<RefreshTokenDelegate> paramProvider2, f.a.a_2<PostLogoutOperation> paramProvider3)
  {
    return new CategoryFragment_MembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  @Override
  public void injectMembers(CategoryFragment paramCategoryFragment)
  {
    // Null input is rejected before any field is set.
    if (paramCategoryFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() from its provider; whether that returns a shared instance
    // depends on the provider's binding.
    paramCategoryFragment.adapter = ((ArticleListAdapter)this.adapterProvider.get());
    paramCategoryFragment.categoryLoader = ((CategoryArticlesLoader)this.loaderProvider.get());
    paramCategoryFragment.sessionManager = ((RefreshTokenDelegate)this.sessionManagerProvider.get());
    paramCategoryFragment.tokenManager = ((PostLogoutOperation)this.tokenManagerProvider.get());
  }
}
