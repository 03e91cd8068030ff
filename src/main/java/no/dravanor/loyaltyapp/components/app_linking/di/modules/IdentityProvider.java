/*
 * Factory that yields the SessionProvider for one injector. Each get() first obtains the
 * AppLinkingConfig from the shared config provider, then passes it to
 * AppLinkingModule.provideIdentity. A null result from the module raises NullPointerException with
 * a fixed message instead of being returned.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public final class IdentityProvider implements Factory<SessionProvider> {

    private final AppLinkingModule module;
    private final Provider<AppLinkingConfig> dependenciesProvider;

    public IdentityProvider(
            AppLinkingModule module,
            Provider<AppLinkingConfig> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static Factory<SessionProvider> create(
            AppLinkingModule module,
            Provider<AppLinkingConfig> dependenciesProvider) {
        return new IdentityProvider(module, dependenciesProvider);
    }

    @Override
    public SessionProvider get() {
        // No caching happens here; the component's DoubleCheck wrapper ensures the module is asked
        // once per injector.
        return Preconditions.checkNotNull(
                module.provideIdentity(dependenciesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
