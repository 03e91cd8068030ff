/*
 * Supplies a RefreshTokenDelegate through AppModule.provideRefreshTokenDelegate, using the
 * FormConfig taken from its provider on each get() call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

public final class ServiceFactory implements Factory<RefreshTokenDelegate> {
    private final AppModule module;
    private final javax.inject.Provider<FormConfig> provider;

    public ServiceFactory(AppModule module, javax.inject.Provider<FormConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<RefreshTokenDelegate> create(AppModule module,
        javax.inject.Provider<FormConfig> provider) {
        return new ServiceFactory(module, provider);
    }

    @Override
    public RefreshTokenDelegate get() {
        // The module is consulted on every call, so whether one delegate is shared depends on the
        // module and provider, not on this class.
        RefreshTokenDelegate result = module.provideRefreshTokenDelegate(provider.get());
        // A null delegate is rejected here with this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
