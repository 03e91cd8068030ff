/*
 * Creates a ProfileSyncRequest by calling AppModule.provideProfileSyncRequest with ten
 * dependencies, from the identity and schema translator repositories through the event bus to the
 * consents orderer and cookie consent tracker. Every dependency is held as a Provider and resolved
 * only inside get(), so building the factory triggers no lookups. The static create method and the
 * constructor are interchangeable, and neither checks its arguments. A null provider therefore
 * surfaces only as a NullPointerException once get() reaches it.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import org.greenrobot.eventbus.EventBus;

public final class ProfileDetailsFactory implements Factory<ProfileSyncRequest> {
    private final AppModule module;
    private final Provider<IdentityRepository> apiProvider;
    private final Provider<SchemaTranslatorRepository> paymentApiProvider;
    private final Provider<AuthManager> configProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Yields the TranslationParser, passed fifth, after the EventBus.
     */
    private final Provider<TranslationParser> cardProvider;
    private final Provider<InterestsModel> userProvider;
    private final Provider<TextTransformer> tokenProvider;
    private final Provider<RefreshTokenDelegate> featureProvider;
    private final Provider<ConsentsOrderer> consentsProvider;
    /**
     * Yields the CookieConsentTracker, the last argument in the module call.
     */
    private final Provider<CookieConsentTracker> profileProvider;

    /**
     * Only stores references; no provider is called here, so constructing the factory has no side
     * effects from the dependencies.
     */
    public ProfileDetailsFactory(AppModule module, Provider<IdentityRepository> apiProvider, Provider<SchemaTranslatorRepository> paymentApiProvider, Provider<AuthManager> configProvider, Provider<EventBus> eventBusProvider, Provider<TranslationParser> cardProvider, Provider<InterestsModel> userProvider, Provider<TextTransformer> tokenProvider, Provider<RefreshTokenDelegate> featureProvider, Provider<ConsentsOrderer> consentsProvider, Provider<CookieConsentTracker> profileProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.paymentApiProvider = paymentApiProvider;
        this.configProvider = configProvider;
        this.eventBusProvider = eventBusProvider;
        this.cardProvider = cardProvider;
        this.userProvider = userProvider;
        this.tokenProvider = tokenProvider;
        this.featureProvider = featureProvider;
        this.consentsProvider = consentsProvider;
        this.profileProvider = profileProvider;
    }

    public static Factory<ProfileSyncRequest> create(AppModule module, Provider<IdentityRepository> apiProvider, Provider<SchemaTranslatorRepository> paymentApiProvider, Provider<AuthManager> configProvider, Provider<EventBus> eventBusProvider, Provider<TranslationParser> cardProvider, Provider<InterestsModel> userProvider, Provider<TextTransformer> tokenProvider, Provider<RefreshTokenDelegate> featureProvider, Provider<ConsentsOrderer> consentsProvider, Provider<CookieConsentTracker> profileProvider) {
        return new ProfileDetailsFactory(module, apiProvider, paymentApiProvider, configProvider, eventBusProvider, cardProvider, userProvider, tokenProvider, featureProvider, consentsProvider, profileProvider);
    }

    @Override
    public ProfileSyncRequest get() {
        // The ten providers are queried left to right: IdentityRepository,
        // SchemaTranslatorRepository, AuthManager, EventBus, TranslationParser, InterestsModel,
        // TextTransformer, RefreshTokenDelegate, ConsentsOrderer, CookieConsentTracker. Adding or
        // reordering a module parameter means changing this list, the fields, the constructor and
        // create together. If any provider throws, those after it are never queried and the module
        // is not called. A null result throws NullPointerException.
        ProfileSyncRequest provided = module.provideProfileSyncRequest(apiProvider.get(), paymentApiProvider.get(), configProvider.get(), eventBusProvider.get(), cardProvider.get(), userProvider.get(), tokenProvider.get(), featureProvider.get(), consentsProvider.get(), profileProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
