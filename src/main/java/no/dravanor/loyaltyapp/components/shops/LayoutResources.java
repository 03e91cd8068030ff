package no.dravanor.loyaltyapp.components.shops;

/**
 * Auto generated file containing all layout resource ids
 */
public final class LayoutResources {
  /**
   * Same compile-time constant rule as the other resource classes: callers must be recompiled when
   * these change.
   */
  public static final int navigation_drawer = 2131492867;

  public static final int shop_collection = 2131492869;
}
