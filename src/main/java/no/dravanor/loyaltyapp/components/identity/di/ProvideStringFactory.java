/*
 * Provides a String derived by AppModule.provideString from the FormConfig its provider supplies
 * at get time.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

public final class ProvideStringFactory implements Factory<String> {
    private final AppModule module;

    private final Provider<FormConfig> configProvider;

    public ProvideStringFactory(AppModule module, Provider<FormConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<String> create(AppModule module,
            Provider<FormConfig> configProvider) {
        return new ProvideStringFactory(module, configProvider);
    }

    @Override
    public String get() {
        // The FormConfig is fetched on each call and the resulting string is not cached, so each
        // get reflects whatever FormConfig the provider returns at that moment. A null string
        // throws NullPointerException on the next line.
        String string = module.provideString(configProvider.get());
        Preconditions.checkNotNull(string, "Cannot return null from a non-@Nullable @Provides method");
        return string;
    }
}
