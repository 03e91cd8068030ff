/*
 * Adapts ApplicationModule.dependencies() to a Dagger Factory, calling it on every get() and
 * throwing NullPointerException with a fixed message if it returns null.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;

public final class DependenciesProvider implements Factory<AppLinkingConfig> {

    private final ApplicationModule module;

    public DependenciesProvider(ApplicationModule module) {
        this.module = module;
    }

    public static Factory<AppLinkingConfig> create(ApplicationModule module) {
        return new DependenciesProvider(module);
    }

    @Override
    public AppLinkingConfig get() {
        // This factory never caches; the component wraps it in DoubleCheck so the application is
        // asked only once per component.
        return Preconditions.checkNotNull(
                module.dependencies(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
