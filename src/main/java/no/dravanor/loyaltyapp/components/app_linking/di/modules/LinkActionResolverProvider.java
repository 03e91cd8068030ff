/*
 * Factory that yields the LinkActionResolver for one injector. Every get() asks the shared
 * provider for the AppLinkingConfig and passes the result to AppLinkingModule.provideLinkResolver.
 * A null resolver is never returned: checkNotNull turns it into a NullPointerException with a
 * fixed message.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;

public final class LinkActionResolverProvider implements Factory<LinkActionResolver> {

    private final AppLinkingModule module;
    private final Provider<AppLinkingConfig> dependenciesProvider;

    public LinkActionResolverProvider(
            AppLinkingModule module,
            Provider<AppLinkingConfig> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static Factory<LinkActionResolver> create(
            AppLinkingModule module,
            Provider<AppLinkingConfig> dependenciesProvider) {
        return new LinkActionResolverProvider(module, dependenciesProvider);
    }

    @Override
    public LinkActionResolver get() {
        // Repeats the config lookup and module call on every get(); the component's DoubleCheck
        // wrapper limits this to once per injector.
        return Preconditions.checkNotNull(
                module.provideLinkResolver(dependenciesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
