/*
 * Builds a LoginContract on demand by pulling nine dependencies from their providers and handing
 * them to AppModule.provideLoginContract. The constructor and the static create method only store
 * the module and the providers. Nothing is fetched until get is called, so each provider is
 * resolved lazily and again on every get. The result is checked for null before it is returned, so
 * a null from the module fails here as a NullPointerException rather than later in the caller.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import org.greenrobot.eventbus.EventBus;

public final class ProvideLoginFactory implements Factory<LoginContract> {
    private final AppModule module;

    private final Provider<IdentityRepository> apiProvider;

    private final Provider<AuthManager> configProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<SchemaTranslatorRepository> apiServiceProvider;

    private final Provider<TranslationParser> storeProvider;

    private final Provider<TextTransformer> tokenRepositoryProvider;

    private final Provider<InterestsModel> profileStoreProvider;

    private final Provider<ResultCallback> settingsProvider;

    private final Provider<FormConfig> networkProvider;

    /**
     * Stores each provider exactly as given, without checking any of them for null. A null
     * provider or module shows up only as a NullPointerException inside get.
     */
    public ProvideLoginFactory(AppModule module, Provider<IdentityRepository> apiProvider,
            Provider<AuthManager> configProvider, Provider<EventBus> eventBusProvider,
            Provider<SchemaTranslatorRepository> apiServiceProvider,
            Provider<TranslationParser> storeProvider,
            Provider<TextTransformer> tokenRepositoryProvider,
            Provider<InterestsModel> profileStoreProvider,
            Provider<ResultCallback> settingsProvider,
            Provider<FormConfig> networkProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
        this.eventBusProvider = eventBusProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.storeProvider = storeProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * Static entry point equivalent to the constructor. It returns the instance typed as
     * Factory<LoginContract>, so callers depend only on that interface.
     */
    public static Factory<LoginContract> create(AppModule module,
            Provider<IdentityRepository> apiProvider,
            Provider<AuthManager> configProvider, Provider<EventBus> eventBusProvider,
            Provider<SchemaTranslatorRepository> apiServiceProvider,
            Provider<TranslationParser> storeProvider,
            Provider<TextTransformer> tokenRepositoryProvider,
            Provider<InterestsModel> profileStoreProvider,
            Provider<ResultCallback> settingsProvider,
            Provider<FormConfig> networkProvider) {
        return new ProvideLoginFactory(module, apiProvider, configProvider, eventBusProvider, apiServiceProvider, storeProvider, tokenRepositoryProvider, profileStoreProvider, settingsProvider, networkProvider);
    }

    @Override
    public LoginContract get() {
        // Java evaluates arguments left to right, so the providers are queried in the order of the
        // module method's parameters, from the IdentityRepository through to the FormConfig.
        // Whether each call yields a fresh or shared instance is up to that provider, and this
        // factory keeps no copy of the result.
        LoginContract loginContract = module.provideLoginContract(apiProvider.get(), configProvider.get(), eventBusProvider.get(), apiServiceProvider.get(), storeProvider.get(), tokenRepositoryProvider.get(), profileStoreProvider.get(), settingsProvider.get(), networkProvider.get());
        // Throws NullPointerException with this message if the module returned null, so callers of
        // get never receive null.
        Preconditions.checkNotNull(loginContract, "Cannot return null from a non-@Nullable @Provides method");
        return loginContract;
    }
}
