/*
 * Supplies a ProfileFragmentNavigator for Dagger by resolving an Activity Provider on each get()
 * and passing that Activity to IdentityModule.provideFragmentNavigator.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;

public final class ProfileFragmentFactory implements Factory<ProfileFragmentNavigator> {
    private final IdentityModule module;
    private final Provider<Activity> activity;

    public ProfileFragmentFactory(IdentityModule module, Provider<Activity> activity) {  
        this.module = module;
        this.activity = activity;
    }

    public static Factory<ProfileFragmentNavigator> create(IdentityModule module, Provider<Activity> activity) {
        return new ProfileFragmentFactory(module, activity);
    }

    @Override
    public ProfileFragmentNavigator get() {
        // The Activity is fetched again on every call, so the navigator is built for whichever
        // Activity the Provider currently yields.
        ProfileFragmentNavigator profileFragmentNavigator = module.provideFragmentNavigator(activity.get());
        // A null from the module ends injection with a NullPointerException.
        if (profileFragmentNavigator == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return profileFragmentNavigator;
    }
}
