/*
 * Builds a ProfileUpdateChecker through AppModule.provideProfileUpdateChecker from a FormConfig, a
 * Context and an AuthManager, each taken from its own provider whenever get() runs, storing only
 * the module and providers so every get() repeats the three lookups and the module call and turns
 * a null result into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;

public final class ProfileUpdateFactory implements Factory<ProfileUpdateChecker> {
    private final AppModule module;
    private final javax.inject.Provider<FormConfig> provider;
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * This provider yields the AuthManager that goes to the module as its third argument.
     */
    private final javax.inject.Provider<AuthManager> settingsProvider;

    public ProfileUpdateFactory(AppModule module, javax.inject.Provider<FormConfig> provider,
        javax.inject.Provider<Context> contextProvider,
        javax.inject.Provider<AuthManager> settingsProvider) {
        this.module = module;
        this.provider = provider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static Factory<ProfileUpdateChecker> create(AppModule module,
        javax.inject.Provider<FormConfig> provider,
        javax.inject.Provider<Context> contextProvider,
        javax.inject.Provider<AuthManager> settingsProvider) {
        return new ProfileUpdateFactory(module, provider, contextProvider, settingsProvider);
    }

    @Override
    public ProfileUpdateChecker get() {
        // Lookups run left to right: FormConfig first, then Context, then AuthManager; an
        // exception in an earlier one skips the rest and the module call.
        ProfileUpdateChecker result = module.provideProfileUpdateChecker(provider.get(), contextProvider.get(), settingsProvider.get());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
