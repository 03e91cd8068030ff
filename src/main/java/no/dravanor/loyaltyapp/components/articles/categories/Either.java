/*
 * Holds one of two values, left or right, with the unused side null. isLeft and isRight test for
 * non-null, so passing null to left or right makes both checks false.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

public class Either<L, R>
{
  private final L left;
  private final R right;
  
  private Either(L paramL, R paramR)
  {
    this.left = paramL;
    this.right = paramR;
  }
  
  public static <L, R> Either<L, R> left(L paramL)
  {
    return new Either(paramL, null);
  }
  
  public static <L, R> Either<L, R> right(R paramR)
  {
    return new Either(null, paramR);
  }
  
  public boolean isLeft()
  {
    return this.left != null;
  }
  
  public boolean isRight()
  {
    return this.right != null;
  }
  
  public L getLeft()
  {
    return this.left;
  }
  
  public R getRight()
  {
    return this.right;
  }
}
