/*
 * RxJava 1 action that casts each delivered item to CouponResult and passes it to
 * presenter.submitCoupon; it is the coupon-cache subscription's onNext.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import no.dravanor.loyaltyapp.components.coupons.cache.CouponResult;

final class CategoryResultAction implements rx.functions.Action1 {
  private final CategoryPresenter presenter;

  private CategoryResultAction(CategoryPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(CategoryPresenter presenter) {
    return new CategoryResultAction(presenter);
  }

  @Override
  public void call(Object input) {
    presenter.submitCoupon((CouponResult) input);
  }
}
