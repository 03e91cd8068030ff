/*
 * Implements IdentityCore as a graph of Dagger providers. Builder takes the AppModule, the private
 * constructor runs initialize once, and initialize fills every Provider field from a factory over
 * the module and the providers assigned before it. The fields are written only there and
 * afterwards just read, so the component keeps no other state. Data flows from the form config,
 * context, Gson and bus through the HTTP client and base URLs to the two APIs and repositories,
 * and from those into the use-case and view providers. Each accessor is a single get() on its
 * field.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity_MembersInjector;
import android.content.Context;

import com.google.gson.Gson;

import app.tracker.events.AccountTracker;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.di.AppModule;
import no.dravanor.loyaltyapp.components.identity.di.BinderFactory;
import no.dravanor.loyaltyapp.components.identity.di.BusFactory;
import no.dravanor.loyaltyapp.components.identity.di.ComponentServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsFactory;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsFactory2;
import no.dravanor.loyaltyapp.components.identity.di.ContextFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityStringFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoginManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoginPresenterFactory2;
import no.dravanor.loyaltyapp.components.identity.di.LoginScreenFactory;
import no.dravanor.loyaltyapp.components.identity.di.MagicLinkFactory4;
import no.dravanor.loyaltyapp.components.identity.di.NetworkingClientFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileDetailsFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileFactory3;
import no.dravanor.loyaltyapp.components.identity.di.ProfileRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileUpdateFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideCoreServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideHttpClientFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideIdentityApiFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideIdentityServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideLoginFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideLoginServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideMemberCardServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideParkingFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideProfileInteractorFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideProfileMediatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideProfilePresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideSessionStateFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideStringFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideUserFactory;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationFactory2;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationStepFactory;
import no.dravanor.loyaltyapp.components.identity.di.SchemaTranslatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.SchemaTranslatorRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di.ServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.SessionFactory;
import no.dravanor.loyaltyapp.components.identity.di.SessionFactory2;
import no.dravanor.loyaltyapp.components.identity.di.SettingsFactory;
import no.dravanor.loyaltyapp.components.identity.di.StoreFactory;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginFlowContract;
import no.dravanor.loyaltyapp.components.identity.login.presenter.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.parking.licenseplates.LicensePlatesContract;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileViewModelFactory;
import no.dravanor.loyaltyapp.components.identity.profile.model.ConsentChecker;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationView;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide identity component over AppModule. The config, clients, APIs, session and the
 * shared stores (schema, translations, interests) are scoped with DoubleCheck and live as long as
 * the component; the use cases are unscoped, so every get() builds a new one.
 */
public final class DaggerIdentityCore implements IdentityCore {
    /**
     * Root binding: most factories below take it, so it is assigned first; being scoped, all of
     * them see one FormConfig.
     */
    private Provider<FormConfig> formConfigProvider;
    /**
     * Scoped context that feeds the auth manager, connectivity checker, magic-link storage, cookie
     * consent tracker and both checkers.
     */
    private Provider<Context> contextProvider;
    /**
     * Scoped, so every object built here that takes the bus receives the same EventBus instance.
     */
    private Provider<EventBus> eventBusProvider;
    /**
     * Filled from ProvideCoreServiceFactory; both API factories take it, so identity and
     * translator calls share one Gson.
     */
    private Provider<Gson> gsonProvider;
    /**
     * Filled from ProvideHttpClientFactory with the config; the login flow, the login events and
     * the terms activity injector take it.
     */
    private Provider<AccountTracker> accountTrackerProvider;
    /**
     * Only the login contract provider takes this one.
     */
    private Provider<ResultCallback> resultCallbackProvider;
    /**
     * Passed to the interests API and to the profile sync, refresh, personal details and custom
     * fields providers.
     */
    private Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;
    /**
     * Built from the context and the config; the interests model and most profile, login and
     * parking bindings take it.
     */
    private Provider<AuthManager> authManagerProvider;
    /**
     * Both repositories take it alongside their API.
     */
    private Provider<ConnectivityChecker> connectivityCheckerProvider;
    /**
     * Filled from ComponentServiceFactory; one scoped client is shared by the identity and
     * translator APIs.
     */
    private Provider<OkHttpClient> httpClientProvider;
    /**
     * Same type as the next field; only the identity API factory takes this one, so swapping the
     * two would hand that API the other URL.
     */
    private Provider<String> identityBaseUrlProvider;
    /**
     * Only the schema translator API factory takes this one.
     */
    private Provider<String> translatorBaseUrlProvider;
    /**
     * Built from the HTTP client, the identity URL, Gson and the config; only the identity
     * repository takes it.
     */
    private Provider<IdentityApi> identityApiProvider;
    /**
     * Scoped, so every use case below that takes a repository shares this one instance.
     */
    private Provider<IdentityRepository> identityRepositoryProvider;
    /**
     * Uses the same client and Gson as the identity API, but the translator URL.
     */
    private Provider<SchemaTranslatorApi> schemaTranslatorApiProvider;
    /**
     * The login, registration, terms and profile sync providers take it.
     */
    private Provider<SchemaTranslatorRepository> schemaTranslatorRepositoryProvider;
    /**
     * Filled from SettingsFactory with the config; password reset, the registration view, personal
     * details and profile submit take it.
     */
    private Provider<ErrorParser> errorParserProvider;
    /**
     * Filled from StoreFactory with the module alone.
     */
    private Provider<TranslationParser> translationParserProvider;
    private Provider<TextTransformer> textTransformerProvider;
    private Provider<MemberSchemaHolder> memberSchemaHolderProvider;
    private Provider<ConsentsOrderer> consentsOrdererProvider;
    /**
     * Built from the context; nothing below takes it, so it is reached only through
     * magicLinkStorage().
     */
    private Provider<EnqueuedMagicLinkStorage> magicLinkStorageProvider;
    /**
     * Scoped and built from the bus and the auth manager; login, registration, profile sync and
     * the interests API share it.
     */
    private Provider<InterestsModel> interestsModelProvider;
    private Provider<InterestsApi> interestsApiProvider;
    /**
     * Built by ProfileViewModelFactory from the context alone, without the module, and left
     * unscoped.
     */
    private Provider<CookieConsentTracker> cookieConsentTrackerProvider;
    private Provider<PasswordResetUseCase> passwordResetProvider;
    private Provider<LoginContract> loginContractProvider;
    /**
     * Unscoped; the login flow and login events providers also receive it.
     */
    private Provider<RegistrationContract> registrationContractProvider;
    private Provider<LoginFlowContract> loginFlowProvider;
    private Provider<LoginEvents> loginEventsProvider;
    private Provider<MagicLinkContract> magicLinkContractProvider;
    private Provider<RegistrationView> registrationViewProvider;
    private Provider<TermsView> termsViewProvider;
    /**
     * Unscoped like the other profile requests, so profileSync() returns a new request per call.
     */
    private Provider<ProfileSyncRequest> profileSyncProvider;
    private Provider<ProfileRefreshRequest> profileRefreshProvider;
    private Provider<PersonalDetailsView> personalDetailsViewProvider;
    private Provider<CustomFieldsView> customFieldsProvider;
    private Provider<ProfileSubmitView> profileSubmitProvider;
    private Provider<ConsentChecker> consentCheckerProvider;
    /**
     * Scoped, unlike the consent checker it is built from.
     */
    private Provider<ConsentsCheckScheduler> consentsCheckSchedulerProvider;
    private Provider<ProfileUpdateChecker> profileUpdateCheckerProvider;
    /**
     * Unscoped; nothing else in the graph takes it.
     */
    private Provider<LicensePlatesContract> parkingProvider;

    /**
     * Private, so only Builder.build() reaches it, and only after checking that appModule is set.
     */
    private DaggerIdentityCore(Builder builder) {
        initialize(builder);
    }

    /**
     * ComponentProvider calls this only while its cached component is still null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory captures the Provider fields passed to it at creation, so a
     * provider is assigned before any line that passes it on.
     */
    private void initialize(final Builder builder) {
        // Read once; every module-backed factory below receives this same AppModule.
        AppModule module = builder.appModule;
        // DoubleCheck builds the value on the first get(), caches it and returns it from then on;
        // concurrent first calls still build a single instance.
        this.formConfigProvider = DoubleCheck.provider(IdentityProviderFactory.create(module));
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(module));
        this.eventBusProvider = DoubleCheck.provider(BusFactory.create(module));
        this.gsonProvider = DoubleCheck.provider(ProvideCoreServiceFactory.create(module));
        // Passes the formConfigProvider assigned above; moving this line above that assignment
        // would hand the factory null instead of a provider.
        this.accountTrackerProvider = DoubleCheck.provider(ProvideHttpClientFactory.create(module, formConfigProvider));
        this.resultCallbackProvider = DoubleCheck.provider(SessionFactory.create(module, formConfigProvider));
        this.refreshTokenDelegateProvider = DoubleCheck.provider(ServiceFactory.create(module, formConfigProvider));
        // The auth manager needs both the context and the config, so it comes after both.
        this.authManagerProvider = DoubleCheck.provider(IdentityManagerFactory.create(module, contextProvider, formConfigProvider));
        this.connectivityCheckerProvider = DoubleCheck.provider(NetworkingClientFactory.create(module, contextProvider));
        this.httpClientProvider = DoubleCheck.provider(ComponentServiceFactory.create(module, formConfigProvider));
        // The two String bindings: the members API's club URL and the translator's club URL.
        this.identityBaseUrlProvider = DoubleCheck.provider(IdentityStringFactory.create(module, formConfigProvider));
        this.translatorBaseUrlProvider = DoubleCheck.provider(ProvideStringFactory.create(module, formConfigProvider));
        // All four inputs (client, identity URL, Gson, config) are assigned above; the translator
        // URL is not among them.
        this.identityApiProvider = DoubleCheck.provider(ProvideIdentityApiFactory.create(module, httpClientProvider, identityBaseUrlProvider, gsonProvider, formConfigProvider));
        // Wraps the API together with the connectivity checker; being scoped, one repository
        // serves every use case.
        this.identityRepositoryProvider = DoubleCheck.provider(ProvideIdentityServiceFactory.create(module, connectivityCheckerProvider, identityApiProvider, formConfigProvider));
        // Takes no config, unlike the identity API.
        this.schemaTranslatorApiProvider = DoubleCheck.provider(SchemaTranslatorFactory.create(module, httpClientProvider, translatorBaseUrlProvider, gsonProvider));
        this.schemaTranslatorRepositoryProvider = DoubleCheck.provider(SchemaTranslatorRepositoryFactory.create(module, connectivityCheckerProvider, schemaTranslatorApiProvider, formConfigProvider));
        this.errorParserProvider = DoubleCheck.provider(SettingsFactory.create(module, formConfigProvider));
        this.translationParserProvider = DoubleCheck.provider(StoreFactory.create(module));
        // Shared stores: login fills them, the profile and registration screens read them.
        this.textTransformerProvider = DoubleCheck.provider(SessionFactory2.create(module));
        this.memberSchemaHolderProvider = DoubleCheck.provider(ProvideSessionStateFactory.create(module));
        this.consentsOrdererProvider = DoubleCheck.provider(ConsentsFactory2.create(module));
        this.magicLinkStorageProvider = DoubleCheck.provider(MagicLinkFactory4.create(module, contextProvider));
        // This scoped model must come before the unscoped interests API that takes it.
        this.interestsModelProvider = DoubleCheck.provider(ProvideUserFactory.create(module, eventBusProvider, authManagerProvider));
        // First unscoped binding: with no DoubleCheck, each get() runs the factory again, while
        // the scoped inputs are still the shared instances. For example, two interestsApi() calls
        // give two objects, both built from the one InterestsModel.
        this.interestsApiProvider = BinderFactory.create(module, identityRepositoryProvider, authManagerProvider, eventBusProvider, interestsModelProvider, refreshTokenDelegateProvider);
        // Needs only the context provider, so any position after that field works.
        this.cookieConsentTrackerProvider = ProfileViewModelFactory.create(contextProvider);
        this.passwordResetProvider = LoginManagerFactory.create(module, identityRepositoryProvider, eventBusProvider, errorParserProvider);
        // All ten inputs are assigned above; it must also come before the registration view
        // provider, which takes it.
        this.loginContractProvider = ProvideLoginFactory.create(module, identityRepositoryProvider, authManagerProvider, eventBusProvider, schemaTranslatorRepositoryProvider, translationParserProvider, textTransformerProvider, interestsModelProvider, resultCallbackProvider, formConfigProvider);
        // Unscoped: the login flow and login events providers receive this provider itself, so
        // each get() on it yields a new RegistrationContract rather than a shared one.
        this.registrationContractProvider = RegistrationStepFactory.create(module, schemaTranslatorRepositoryProvider, identityRepositoryProvider, textTransformerProvider, translationParserProvider, interestsModelProvider, memberSchemaHolderProvider, consentsOrdererProvider);
        this.loginFlowProvider = LoginPresenterFactory2.create(module, identityRepositoryProvider, eventBusProvider, accountTrackerProvider, registrationContractProvider);
        this.loginEventsProvider = LoginScreenFactory.create(module, identityRepositoryProvider, eventBusProvider, accountTrackerProvider, registrationContractProvider, formConfigProvider);
        // Assigned before the registration view provider on the next line, which takes it.
        this.magicLinkContractProvider = ProvideLoginServiceFactory.create(module, identityRepositoryProvider, eventBusProvider);
        // Takes both the login and magic-link contract providers, so it must follow both.
        this.registrationViewProvider = RegistrationFactory2.create(module, identityRepositoryProvider, eventBusProvider, errorParserProvider, loginContractProvider, magicLinkContractProvider, formConfigProvider, cookieConsentTrackerProvider);
        this.termsViewProvider = ProfileRepositoryFactory.create(module, schemaTranslatorRepositoryProvider, eventBusProvider);
        this.profileSyncProvider = ProfileDetailsFactory.create(module, identityRepositoryProvider, schemaTranslatorRepositoryProvider, authManagerProvider, eventBusProvider, translationParserProvider, interestsModelProvider, textTransformerProvider, refreshTokenDelegateProvider, consentsOrdererProvider, cookieConsentTrackerProvider);
        this.profileRefreshProvider = ProfileFactory3.create(module, identityRepositoryProvider, authManagerProvider, eventBusProvider, refreshTokenDelegateProvider);
        this.personalDetailsViewProvider = ProvideProfilePresenterFactory.create(module, identityRepositoryProvider, authManagerProvider, eventBusProvider, errorParserProvider, textTransformerProvider, refreshTokenDelegateProvider, cookieConsentTrackerProvider);
        this.customFieldsProvider = ProvideProfileInteractorFactory.create(module, identityRepositoryProvider, authManagerProvider, eventBusProvider, refreshTokenDelegateProvider);
        this.profileSubmitProvider = ProvideProfileMediatorFactory.create(module, identityRepositoryProvider, authManagerProvider, formConfigProvider, errorParserProvider);
        // Unscoped, but it must be assigned before the scoped scheduler on the next line, which
        // takes it.
        this.consentCheckerProvider = ProvideMemberCardServiceFactory.create(module, authManagerProvider, identityRepositoryProvider);
        // Scoped, so consentsCheckScheduler() returns one scheduler for the life of the component.
        this.consentsCheckSchedulerProvider = DoubleCheck.provider(ConsentsFactory.create(module, formConfigProvider, contextProvider, authManagerProvider, consentCheckerProvider));
        // Scoped as well, so profileUpdateChecker() always returns the same checker.
        this.profileUpdateCheckerProvider = DoubleCheck.provider(ProfileUpdateFactory.create(module, formConfigProvider, contextProvider, authManagerProvider));
        // Last, because nothing else takes it; parkingAccess() returns a new one per call.
        this.parkingProvider = ProvideParkingFactory.create(module, identityRepositoryProvider, authManagerProvider, formConfigProvider);
    }

    /**
     * Scoped accessors like this one return the same instance on every call.
     */
    @Override public FormConfig formConfig() { return formConfigProvider.get(); }

    @Override public Context context() { return contextProvider.get(); }

    @Override public EventBus eventBus() { return eventBusProvider.get(); }

    @Override public AccountTracker accountTracker() { return accountTrackerProvider.get(); }

    @Override public AuthManager authManager() { return authManagerProvider.get(); }

    /**
     * The same repository instance that every use case in the graph was built with.
     */
    @Override public IdentityRepository identityRepository() { return identityRepositoryProvider.get(); }

    @Override public TextTransformer textTransformer() { return textTransformerProvider.get(); }

    @Override public MemberSchemaHolder memberSchemaHolder() { return memberSchemaHolderProvider.get(); }

    @Override public EnqueuedMagicLinkStorage magicLinkStorage() { return magicLinkStorageProvider.get(); }

    @Override public InterestsModel interestsModel() { return interestsModelProvider.get(); }

    /**
     * Unscoped accessors like this one return a new object per call, built over the shared scoped
     * inputs.
     */
    @Override public InterestsApi interestsApi() { return interestsApiProvider.get(); }

    /**
     * A new LoginContract per call; two calls give two contracts over one repository, bus and auth
     * manager.
     */
    @Override public LoginContract loginContract() { return loginContractProvider.get(); }

    @Override public LoginFlowContract loginFlow() { return loginFlowProvider.get(); }

    @Override public LoginEvents loginEvents() { return loginEventsProvider.get(); }

    @Override public MagicLinkContract magicLinkContract() { return magicLinkContractProvider.get(); }

    @Override public PasswordResetUseCase passwordReset() { return passwordResetProvider.get(); }

    /**
     * A new RegistrationContract per call, separate from the ones the login flow and login events
     * draw.
     */
    @Override public RegistrationContract registrationContract() { return registrationContractProvider.get(); }

    @Override public RegistrationView registrationView() { return registrationViewProvider.get(); }

    @Override public TermsView termsView() { return termsViewProvider.get(); }

    @Override public LicensePlatesContract parkingAccess() { return parkingProvider.get(); }

    @Override public CustomFieldsView customFields() { return customFieldsProvider.get(); }

    @Override public PersonalDetailsView personalDetailsView() { return personalDetailsViewProvider.get(); }

    @Override public ProfileSubmitView profileSubmit() { return profileSubmitProvider.get(); }

    /**
     * A new sync request per call.
     */
    @Override public ProfileSyncRequest profileSync() { return profileSyncProvider.get(); }

    @Override public ProfileRefreshRequest profileRefresh() { return profileRefreshProvider.get(); }

    /**
     * Returns the single checker built on the first call.
     */
    @Override public ProfileUpdateChecker profileUpdateChecker() { return profileUpdateCheckerProvider.get(); }

    @Override public ConsentsCheckScheduler consentsCheckScheduler() { return consentsCheckSchedulerProvider.get(); }

    /**
     * Creates a fresh members injector on each call around the scoped accountTrackerProvider, so
     * every injected activity gets the same AccountTracker.
     */
    @Override public void injectTermsAndConditionsActivity(TermsAndConditionsActivity activity) {
        TermsAndConditionsActivity_MembersInjector.create(accountTrackerProvider).injectMembers(activity);
    }

    /**
     * AppModule must be set; build() throws IllegalStateException without it.
     */
    public static final class Builder {
        /**
         * Stays null until appModule() is called.
         */
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module
            // fails here rather than at build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public IdentityCore build() {
            // Catches a builder on which appModule() was never called.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // The constructor reads only appModule from this builder.
            return new DaggerIdentityCore(this);
        }
    }
}
