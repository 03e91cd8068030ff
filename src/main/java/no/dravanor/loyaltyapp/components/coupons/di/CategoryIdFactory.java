/*
 * Hands the category id stored in a CouponsModule2 to any code that asks this factory for a
 * String. Each get() reads the id again from the same module instance.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryIdFactory implements Factory<String> {
  private final CouponsModule2 module;

  public CategoryIdFactory(CouponsModule2 module) {
    this.module = module;
  }

  public static Factory<String> create(CouponsModule2 module) {
    return new CategoryIdFactory(module);
  }

  @Override
  public String get() {
    // A module built with a null id makes this throw NullPointerException at lookup, not later
    // when the id is used.
    return Preconditions.checkNotNull(module.getCategoryId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
