/*
 * Yields an MsisdnParser from IdentityModule3.provideLoginView, fed with the FormConfig its
 * provider returns when get() runs.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

public final class ScreenFactory implements Factory<MsisdnParser> {
    private final IdentityModule3 module;
    private final javax.inject.Provider<FormConfig> provider;

    public ScreenFactory(IdentityModule3 module, javax.inject.Provider<FormConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<MsisdnParser> create(IdentityModule3 module,
        javax.inject.Provider<FormConfig> provider) {
        return new ScreenFactory(module, provider);
    }

    @Override
    public MsisdnParser get() {
        // No parser is cached by this factory; each get() calls the module again with a newly
        // fetched FormConfig.
        MsisdnParser result = module.provideLoginView(provider.get());
        // A null parser stops here with NullPointerException.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
