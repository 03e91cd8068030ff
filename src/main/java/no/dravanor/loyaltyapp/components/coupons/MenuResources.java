/*
 * Two int compile-time constants. navigation_drawer also names a different IdResources value.
 */
package no.dravanor.loyaltyapp.components.coupons;

public final class MenuResources {

  public static final int menu_details = 2131492866;

  public static final int navigation_drawer = 2131492867;
}
