/*
 * Supplies a ProfileFormBuilder for Dagger: each get() resolves an Activity and a FormConfig from
 * their Providers and passes them to IdentityModule.providePickerDialog, with nothing cached
 * between calls.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;

public final class ActivityIdentityFactory implements Factory<ProfileFormBuilder> {
    private final IdentityModule module;
    private final Provider<Activity> activity;
    private final Provider<FormConfig> identityService;

    public ActivityIdentityFactory(IdentityModule module, Provider<Activity> activity,
                                   Provider<FormConfig> identityService) {  
        this.module = module;
        this.activity = activity;
        this.identityService = identityService;
    }

    public static Factory<ProfileFormBuilder> create(IdentityModule module, Provider<Activity>
        activity, Provider<FormConfig> identityService) {
        return new ActivityIdentityFactory(module, activity, identityService);
    }

    @Override
    public ProfileFormBuilder get() {
        // Java evaluates arguments left to right, so both Providers are resolved before the module
        // runs, and an exception from either stops get() first.
        ProfileFormBuilder profileFormBuilder = module.providePickerDialog(activity.get(), identityService.get());
        // Turns a null from the module into an immediate NullPointerException, so injection fails
        // here and the consumer never receives null.
        if (profileFormBuilder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return profileFormBuilder;
    }
}
