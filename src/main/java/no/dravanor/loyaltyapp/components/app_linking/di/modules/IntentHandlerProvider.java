/*
 * Factory that yields the IntentHandler for one injector. On each get() it reads the shared
 * AppLinkingConfig and hands it to AppLinkingModule.provideIntentHandler. If the module returns
 * null, checkNotNull throws NullPointerException with a fixed message rather than passing the null
 * on.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;

public final class IntentHandlerProvider implements Factory<IntentHandler> {

    private final AppLinkingModule module;
    private final Provider<AppLinkingConfig> dependenciesProvider;

    public IntentHandlerProvider(
            AppLinkingModule module,
            Provider<AppLinkingConfig> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static Factory<IntentHandler> create(
            AppLinkingModule module,
            Provider<AppLinkingConfig> dependenciesProvider) {
        return new IntentHandlerProvider(module, dependenciesProvider);
    }

    @Override
    public IntentHandler get() {
        // Called again on every get(); memoization per injector comes from the DoubleCheck wrapper
        // in the component.
        return Preconditions.checkNotNull(
                module.provideIntentHandler(dependenciesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
