/*
 * Returns the ProfileView that IdentityModule2.createProfileStore builds from a FormConfig, read
 * from its provider on each get().
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;

public final class ProfileFactory implements Factory<ProfileView> {
    private final IdentityModule2 module;
    private final Provider<FormConfig> sessionProvider;

    public ProfileFactory(IdentityModule2 module, Provider<FormConfig> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<ProfileView> create(IdentityModule2 module, Provider<FormConfig> sessionProvider) {
        return new ProfileFactory(module, sessionProvider);
    }

    @Override
    public ProfileView get() {
        // Nothing is cached here. Every get() asks the provider for a FormConfig and the module
        // for a ProfileView again, and a null store throws NullPointerException rather than
        // reaching the caller.
        ProfileView provided = module.createProfileStore(sessionProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
