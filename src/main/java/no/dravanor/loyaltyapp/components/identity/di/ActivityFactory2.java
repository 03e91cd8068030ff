/*
 * Supplies a ProfileFormBuilder to Dagger by handing the Activity from its provider to
 * IdentityModule2.createActivityHelper and rejecting a null result, with nothing cached, so each
 * get() call asks both the provider and the module again.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;

public final class ActivityFactory2 implements Factory<ProfileFormBuilder> {
    private final IdentityModule2 module;
    private final javax.inject.Provider<Activity> activityProvider;

    public ActivityFactory2(IdentityModule2 module, javax.inject.Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static Factory<ProfileFormBuilder> create(IdentityModule2 module,
        javax.inject.Provider<Activity> activityProvider) {
        return new ActivityFactory2(module, activityProvider);
    }

    @Override
    public ProfileFormBuilder get() {
        // The Activity is fetched on every call, so the scope of the Activity provider decides
        // which Activity the builder receives.
        ProfileFormBuilder result = module.createActivityHelper(activityProvider.get());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
