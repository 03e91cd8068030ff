/*
 * Supplies the RegistrationListener by passing a FormConfig from its provider to
 * IdentityModule.provideView. The config is resolved only when get is called, and a null result is
 * refused.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationListener;

public final class ProvideRegistrationServiceFactory2 implements Factory<RegistrationListener> {
    private final IdentityModule module;

    private final Provider<FormConfig> configProvider;

    public ProvideRegistrationServiceFactory2(IdentityModule module,
            Provider<FormConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<RegistrationListener> create(IdentityModule module,
            Provider<FormConfig> configProvider) {
        return new ProvideRegistrationServiceFactory2(module, configProvider);
    }

    @Override
    public RegistrationListener get() {
        // Each call invokes the module again, so this factory never caches a listener; any reuse
        // of one listener would have to come from the module method.
        RegistrationListener registrationListener = module.provideView(configProvider.get());
        Preconditions.checkNotNull(registrationListener, "Cannot return null from a non-@Nullable @Provides method");
        return registrationListener;
    }
}
