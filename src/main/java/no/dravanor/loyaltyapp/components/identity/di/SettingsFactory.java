/*
 * Supplies an ErrorParser made by AppModule.provideErrorParser from a FormConfig, the same kind of
 * input SessionFactory uses for its ResultCallback.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;

public final class SettingsFactory implements Factory<ErrorParser> {
    private final AppModule module;
    private final Provider<FormConfig> sessionProvider;

    public SettingsFactory(AppModule module, Provider<FormConfig> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<ErrorParser> create(AppModule module, Provider<FormConfig> sessionProvider) {
        return new SettingsFactory(module, sessionProvider);
    }

    @Override
    public ErrorParser get() {
        // Nothing is cached between calls. Each get() fetches the FormConfig and asks the module
        // anew, and a null parser throws NullPointerException instead of being returned.
        ErrorParser provided = module.provideErrorParser(sessionProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
