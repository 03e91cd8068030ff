/*
 * Supplies the AppCompatActivity held by ActivityModule, which is the same object that
 * ActivityFactory hands out as a plain Activity. Each get asks the module again.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule activityModule;

  public AppCompatActivityFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  @Override
  public AppCompatActivity get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        activityModule.getAppCompatActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(ActivityModule activityModule) {
    return new AppCompatActivityFactory(activityModule);
  }
}
