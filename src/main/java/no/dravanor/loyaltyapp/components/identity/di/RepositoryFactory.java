/*
 * Supplies an ActivityAuthenticator by passing the FormConfig from its provider to
 * ActivityModule.provideLoginService each time get() is called, failing with NullPointerException
 * if the module returns null.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

public final class RepositoryFactory implements Factory<ActivityAuthenticator> {
    private final ActivityModule module;
    private final javax.inject.Provider<FormConfig> provider;

    public RepositoryFactory(ActivityModule module, javax.inject.Provider<FormConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<ActivityAuthenticator> create(ActivityModule module,
        javax.inject.Provider<FormConfig> provider) {
        return new RepositoryFactory(module, provider);
    }

    @Override
    public ActivityAuthenticator get() {
        // The FormConfig is fetched fresh per call, and no authenticator is stored here between
        // calls.
        ActivityAuthenticator result = module.provideLoginService(provider.get());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
