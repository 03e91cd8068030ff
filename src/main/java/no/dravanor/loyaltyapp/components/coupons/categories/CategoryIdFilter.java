/*
 * RxJava 1 predicate that casts each item to CouponResult and keeps it only when
 * presenter.filterCategoryId matches; an item of another type throws ClassCastException.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import no.dravanor.loyaltyapp.components.coupons.cache.CouponResult;

final class CategoryIdFilter implements rx.functions.Func1 {
  private final CategoryPresenter presenter;

  private CategoryIdFilter(CategoryPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Func1 create(CategoryPresenter presenter) {
    return new CategoryIdFilter(presenter);
  }

  @Override
  public Object call(Object input) {
    return presenter.filterCategoryId((CouponResult) input);
  }
}
