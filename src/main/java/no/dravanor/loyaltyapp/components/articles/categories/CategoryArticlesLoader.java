/*
 * Loads the full category list from CategoriesRequest and narrows each response to the articles of
 * the one category whose id the loader was built with. The io scheduler and the Android
 * main-thread scheduler are passed to SourcePair. createSource maps each emitted Response through
 * ResponseMapper, which calls mapResponse.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.SourcePair;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import retrofit2.Response;

public class CategoryArticlesLoader
  extends SourcePair<Response<List<Article>>>
{
  private final CategoriesRequest api;
  final String categoryId;
  
  public CategoryArticlesLoader(CategoriesRequest paramCategoriesRequest, RefreshTokenDelegate paramRefreshTokenDelegate, String paramString)
  {
    super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
    this.api = paramCategoriesRequest;
    this.categoryId = paramString;
  }
  
  // Replaces the list of categories with the articles of the category with the loader's id.
  static Response mapResponse(CategoryArticlesLoader paramLoader, Response paramResponse)
  {
    if (paramResponse.isSuccessful())
    {
      List localList = (List)paramResponse.body();
      List<Article> localArticles = null;
      // The loop does not stop at a match, so with duplicate ids the last matching category wins;
      // with no match the success response carries a null body.
      for (ArticleCategory localCategory : (List<ArticleCategory>)localList) {
        if (paramLoader.categoryId.equals(localCategory.getId())) {
          localArticles = localCategory.getArticles();
        }
      }
      return Response.success(localArticles, paramResponse.headers());
    }
    // A failure keeps its status code and error body, so callers can still check codes such as
    // 460.
    return Response.error(paramResponse.code(), paramResponse.errorBody());
  }
  
  @Override
  protected rx.Observable<Response<List<Article>>> createSource()
  {
    return this.api.observe().map(ResponseMapper.create(this));
  }
}
