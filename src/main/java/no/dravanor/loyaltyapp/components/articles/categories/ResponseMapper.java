/*
 * Adapts CategoryArticlesLoader.mapResponse to an RxJava Func1 so that it can be given to
 * Observable.map. call casts its argument to a Retrofit Response and forwards it together with the
 * stored loader.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import retrofit2.Response;

final class ResponseMapper
  implements rx.functions.Func1
{
  private final CategoryArticlesLoader loader;
  
  private ResponseMapper(CategoryArticlesLoader paramCategoryArticlesLoader)
  {
    this.loader = paramCategoryArticlesLoader;
  }
  
  public static rx.functions.Func1 create(CategoryArticlesLoader paramCategoryArticlesLoader)
  {
    return new ResponseMapper(paramCategoryArticlesLoader);
  }
  
  @Override
  public Object call(Object paramObject)
  {
    return CategoryArticlesLoader.mapResponse(this.loader, (Response)paramObject);
  }
}
