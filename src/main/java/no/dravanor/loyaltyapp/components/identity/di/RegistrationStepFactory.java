/*
 * Supplies a RegistrationContract by handing seven dependencies, from the schema translator and
 * identity repositories through to the ConsentsOrderer, to AppModule.provideRegistrationContract.
 * The constructor and create only record the module and the seven providers; get() fetches one
 * value from each provider in field order, forwards them to the module and rejects a null result.
 * Nothing is cached here, so each get() call queries every provider again.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public final class RegistrationStepFactory implements Factory<RegistrationContract> {
    private final AppModule module;
    private final javax.inject.Provider<SchemaTranslatorRepository> schemaTranslatorProvider;
    private final javax.inject.Provider<IdentityRepository> identityRepositoryProvider;
    private final javax.inject.Provider<TextTransformer> textTransformerProvider;
    /**
     * This field and the three after it drop the Provider suffix, yet each still holds a Provider
     * whose get() is called anew on every lookup.
     */
    private final javax.inject.Provider<TranslationParser> translationParser;
    private final javax.inject.Provider<InterestsModel> interestsModel;
    private final javax.inject.Provider<MemberSchemaHolder> memberSchemaHolder;
    private final javax.inject.Provider<ConsentsOrderer> consentsOrderer;

    /**
     * Parameters carry the Provider suffix and map onto the shorter field names below; the seven
     * types are distinct, so a swapped order is a compile error rather than a silent miswiring.
     */
    public RegistrationStepFactory(AppModule module,
        javax.inject.Provider<SchemaTranslatorRepository> schemaTranslatorProvider,
        javax.inject.Provider<IdentityRepository> identityRepositoryProvider,
        javax.inject.Provider<TextTransformer> textTransformerProvider,
        javax.inject.Provider<TranslationParser> translationParserProvider,
        javax.inject.Provider<InterestsModel> interestsModelProvider,
        javax.inject.Provider<MemberSchemaHolder> memberSchemaHolderProvider,
        javax.inject.Provider<ConsentsOrderer> consentsOrdererProvider) {
        this.module = module;
        this.schemaTranslatorProvider = schemaTranslatorProvider;
        this.identityRepositoryProvider = identityRepositoryProvider;
        this.textTransformerProvider = textTransformerProvider;
        this.translationParser = translationParserProvider;
        this.interestsModel = interestsModelProvider;
        this.memberSchemaHolder = memberSchemaHolderProvider;
        this.consentsOrderer = consentsOrdererProvider;
    }

    public static Factory<RegistrationContract> create(AppModule module,
        javax.inject.Provider<SchemaTranslatorRepository> schemaTranslatorProvider,
        javax.inject.Provider<IdentityRepository> identityRepositoryProvider,
        javax.inject.Provider<TextTransformer> textTransformerProvider,
        javax.inject.Provider<TranslationParser> translationParserProvider,
        javax.inject.Provider<InterestsModel> interestsModelProvider,
        javax.inject.Provider<MemberSchemaHolder> memberSchemaHolderProvider,
        javax.inject.Provider<ConsentsOrderer> consentsOrdererProvider) {
        return new RegistrationStepFactory(module, schemaTranslatorProvider, identityRepositoryProvider, textTransformerProvider, translationParserProvider, interestsModelProvider, memberSchemaHolderProvider, consentsOrdererProvider);
    }

    @Override
    public RegistrationContract get() {
        // Left-to-right evaluation fixes the lookup order from the schema translator repository to
        // the ConsentsOrderer; an exception from, for example, the TranslationParser provider
        // leaves the last three providers unqueried and skips the module call.
        RegistrationContract result = module.provideRegistrationContract(schemaTranslatorProvider.get(), identityRepositoryProvider.get(), textTransformerProvider.get(), translationParser.get(), interestsModel.get(), memberSchemaHolder.get(), consentsOrderer.get());
        // A null contract is turned into a NullPointerException carrying this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
