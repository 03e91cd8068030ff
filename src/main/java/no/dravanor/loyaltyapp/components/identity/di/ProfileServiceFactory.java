/*
 * Yields a ProfileViewConsumer from IdentityModule2.createProfileListener, using the FormConfig
 * its provider returns when get() runs.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileViewConsumer;

public final class ProfileServiceFactory implements Factory<ProfileViewConsumer> {
    private final IdentityModule2 module;
    private final javax.inject.Provider<FormConfig> provider;

    public ProfileServiceFactory(IdentityModule2 module,
        javax.inject.Provider<FormConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<ProfileViewConsumer> create(IdentityModule2 module,
        javax.inject.Provider<FormConfig> provider) {
        return new ProfileServiceFactory(module, provider);
    }

    @Override
    public ProfileViewConsumer get() {
        // Each call goes to the module again with a freshly fetched FormConfig; any reuse of one
        // consumer comes from the module or the provider, not from this class.
        ProfileViewConsumer result = module.createProfileListener(provider.get());
        // A null consumer fails here rather than downstream.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
