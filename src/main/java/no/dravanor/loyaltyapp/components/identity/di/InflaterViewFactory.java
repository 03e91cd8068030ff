/*
 * Supplies a CountryCodeSpinnerAdapter by passing the LayoutInflater from its provider to
 * IdentityModule3.provideIdentityView on each get() call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.view.LayoutInflater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;

public final class InflaterViewFactory implements Factory<CountryCodeSpinnerAdapter> {
    private final IdentityModule3 module;
    private final javax.inject.Provider<LayoutInflater> provider;

    public InflaterViewFactory(IdentityModule3 module,
        javax.inject.Provider<LayoutInflater> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<CountryCodeSpinnerAdapter> create(IdentityModule3 module,
        javax.inject.Provider<LayoutInflater> provider) {
        return new InflaterViewFactory(module, provider);
    }

    @Override
    public CountryCodeSpinnerAdapter get() {
        // No instance is kept here; two get() calls make two module calls, so whether one adapter
        // is shared depends only on what the module returns.
        CountryCodeSpinnerAdapter result = module.provideIdentityView(provider.get());
        // A null adapter stops here with a NullPointerException rather than reaching the injection
        // site.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
