/*
 * Supplies a PropertyFormBuilder for Dagger. It resolves a TextTransformer, an OptionIndexResolver
 * and a FormConfig from their Providers and passes them, in that order, to
 * IdentityModule2.createSessionManager, which constructs a new builder from them. Each get()
 * repeats the resolution and construction, and a null result is rejected with a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;
import no.dravanor.loyaltyapp.components.identity.profileform.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public final class SessionManagerFactory implements Factory<PropertyFormBuilder> {
    private final IdentityModule2 module;
    private final Provider<TextTransformer> tokenStore;
    /**
     * This Provider's OptionIndexResolver becomes createSessionManager's second argument.
     * IdentityModule2.createTokenStore is one source of that type and yields a FieldIconMapper.
     */
    private final Provider<OptionIndexResolver> sessionSource;
    private final Provider<FormConfig> identityManager;

    public SessionManagerFactory(IdentityModule2 module, Provider<TextTransformer> tokenStore, Provider<OptionIndexResolver>
        sessionSource, Provider<FormConfig> identityManager) {  
        this.module = module;
        this.tokenStore = tokenStore;
        this.sessionSource = sessionSource;
        this.identityManager = identityManager;
    }

    public static Factory<PropertyFormBuilder> create(IdentityModule2 module, Provider<TextTransformer>
        tokenStore, Provider<OptionIndexResolver> sessionSource, Provider<FormConfig> identityManager) {  
        return new SessionManagerFactory(module, tokenStore, sessionSource, identityManager);
    }

    @Override
    public PropertyFormBuilder get() {
        PropertyFormBuilder sessionManager = module.createSessionManager(tokenStore.get(),
            sessionSource.get(), identityManager.get());
        if (sessionManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return sessionManager;
    }
}
