/*
 * Dagger factory that hands out the DmpConfig given to DmpModule's constructor. Every get()
 * returns that same object and throws NullPointerException if the module was built with null.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;

public final class TrackerConfigFactory implements Factory<DmpConfig> {
  private final DmpModule module;

  public TrackerConfigFactory(DmpModule module) {
    this.module = module;
  }

  @Override
  public DmpConfig get() {
    return Preconditions.checkNotNull(module.getTrackerConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DmpConfig> create(DmpModule module) {
    return new TrackerConfigFactory(module);
  }
}
