/*
 * Supplies the module's activity typed as AppCompatActivity, the same object that ActivityFactory
 * hands out as Activity.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCompatActivityFactory implements Factory<AppCompatActivity> {
    private final ActivityModule activityModule;

    public AppCompatActivityFactory(ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    public static Factory<AppCompatActivity> create(ActivityModule activityModule) {
        return new AppCompatActivityFactory(activityModule);
    }

    @Override
    public AppCompatActivity get() {
        // Null is only possible when the module was built with a null activity. The check then
        // throws NullPointerException instead of returning it.
        AppCompatActivity provided = activityModule.getAppCompatActivity();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
