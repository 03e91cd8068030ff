/*
 * Supplies a ProfileFragmentNavigator by passing the Activity from its provider to
 * IdentityModule2.createProfileFragment and rejecting a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;

public final class ProfileScreenFactory implements Factory<ProfileFragmentNavigator> {
    private final IdentityModule2 module;
    private final javax.inject.Provider<Activity> activityProvider;

    public ProfileScreenFactory(IdentityModule2 module,
        javax.inject.Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static Factory<ProfileFragmentNavigator> create(IdentityModule2 module,
        javax.inject.Provider<Activity> activityProvider) {
        return new ProfileScreenFactory(module, activityProvider);
    }

    @Override
    public ProfileFragmentNavigator get() {
        // The Activity is looked up on every get(), so the navigator gets whatever Activity the
        // provider hands back at that moment; the factory itself keeps no navigator between calls.
        ProfileFragmentNavigator result = module.createProfileFragment(activityProvider.get());
        // A null navigator becomes a NullPointerException with this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
