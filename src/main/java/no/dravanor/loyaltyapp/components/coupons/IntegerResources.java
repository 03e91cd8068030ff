/*
 * Four named int compile-time constants, inlined into readers. Two values are skipped between
 * minutes and uses.
 */
package no.dravanor.loyaltyapp.components.coupons;

public final class IntegerResources {

  public static final int days = 2131623937;

  public static final int hours = 2131623938;

  public static final int minutes = 2131623939;

  public static final int uses = 2131623942;
}
