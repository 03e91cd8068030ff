/*
 * Hands out the Activity held by an ActivityModule and turns a null result into a
 * NullPointerException with the given message. Each get asks the module again.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule activityModule;

  public ActivityFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        activityModule.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule activityModule) {
    return new ActivityFactory(activityModule);
  }
}
