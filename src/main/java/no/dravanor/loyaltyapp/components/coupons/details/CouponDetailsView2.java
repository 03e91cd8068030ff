/*
 * View contract with only a loading toggle and a parameterless error display.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

public interface CouponDetailsView2 {
  void setLoading(boolean loading);
  void showError();
}
