/*
 * Builds a ThrowableMessageProvider through ActivityModule.provideNetworkClient, feeding it a
 * FormConfig and a Context pulled from their providers on each get() call, and fails fast with
 * NullPointerException if the module returns null, so callers never receive null.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;
import app.resources.ThrowableMessageProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

public final class ContextClientFactory implements Factory<ThrowableMessageProvider> {
    private final ActivityModule module;
    private final javax.inject.Provider<FormConfig> provider;
    private final javax.inject.Provider<Context> contextProvider;

    public ContextClientFactory(ActivityModule module, javax.inject.Provider<FormConfig> provider,
        javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.provider = provider;
        this.contextProvider = contextProvider;
    }

    public static Factory<ThrowableMessageProvider> create(ActivityModule module,
        javax.inject.Provider<FormConfig> provider,
        javax.inject.Provider<Context> contextProvider) {
        return new ContextClientFactory(module, provider, contextProvider);
    }

    @Override
    public ThrowableMessageProvider get() {
        // Java evaluates arguments left to right, so the FormConfig provider is asked before the
        // Context provider, and the module receives them in that order.
        ThrowableMessageProvider result = module.provideNetworkClient(provider.get(), contextProvider.get());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
