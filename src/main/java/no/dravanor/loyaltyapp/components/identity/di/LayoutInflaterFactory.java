/*
 * Produces a LayoutInflater from IdentityModule3 for the Context yielded by the injected provider.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;
import android.view.LayoutInflater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutInflaterFactory implements Factory<LayoutInflater> {
    private final IdentityModule3 module;
    private final Provider<Context> contextProvider;

    public LayoutInflaterFactory(IdentityModule3 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<LayoutInflater> create(IdentityModule3 module, Provider<Context> contextProvider) {
        return new LayoutInflaterFactory(module, contextProvider);
    }

    @Override
    public LayoutInflater get() {
        // The context is fetched anew on each get(), so the inflater is tied to whatever Context
        // the provider returns at that moment. A null inflater is rejected with
        // NullPointerException.
        LayoutInflater provided = module.provideLayoutInflater(contextProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
