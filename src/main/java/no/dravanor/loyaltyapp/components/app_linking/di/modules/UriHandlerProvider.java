/*
 * Factory that yields the LinkTracker for one injector. Each get() fetches the shared
 * AppLinkingConfig and passes it to AppLinkingModule.provideUriHandler. A null tracker from the
 * module causes a NullPointerException with a fixed message instead of being returned.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.modules;

import app.tracker.events.LinkTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;

public final class UriHandlerProvider implements Factory<LinkTracker> {

    private final AppLinkingModule module;
    private final Provider<AppLinkingConfig> dependenciesProvider;

    public UriHandlerProvider(
            AppLinkingModule module,
            Provider<AppLinkingConfig> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static Factory<LinkTracker> create(
            AppLinkingModule module,
            Provider<AppLinkingConfig> dependenciesProvider) {
        return new UriHandlerProvider(module, dependenciesProvider);
    }

    @Override
    public LinkTracker get() {
        // Not cached here; DoubleCheck in the component makes this run at most once per injector.
        return Preconditions.checkNotNull(
                module.provideUriHandler(dependenciesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
