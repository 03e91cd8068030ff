/*
 * Supplies the Activity held by an ActivityModule through the Factory interface, rejecting a null
 * result when get() is called.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final ActivityModule activityModule;

    public ActivityFactory(ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    public static Factory<Activity> create(ActivityModule activityModule) {
        return new ActivityFactory(activityModule);
    }

    @Override
    public Activity get() {
        // The module stores the activity once, in its constructor, so only a module built with
        // null reaches this check, which then throws NullPointerException.
        Activity provided = activityModule.getActivity();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
