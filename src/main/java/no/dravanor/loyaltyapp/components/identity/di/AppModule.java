/*
 * Dagger module that turns the Application's FormConfig into the identity feature's object graph.
 * The constructor reads the config once. Providers then read values from it, pick an
 * implementation by login mode (email or phone), or wire repositories over Retrofit APIs that
 * share an OkHttpClient carrying the identity headers. No provider has a scope, so every injection
 * builds new instances, except where a provider returns a shared object: the default EventBus, the
 * AuthManager instance and the objects the config hands out.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Named;

import app.tracker.events.AccountTracker;
import dagger.Module;
import dagger.Provides;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.AuthProvider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.LoginType;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.api.ClubUrlBuilder;
import no.dravanor.loyaltyapp.components.identity.api.ClubV3UrlBuilder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetInteractor;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginFlowContract;
import no.dravanor.loyaltyapp.components.identity.login.phone.MemberCheckPresenter;
import no.dravanor.loyaltyapp.components.identity.login.phone.TokenLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.presenter.AuthenticationTask;
import no.dravanor.loyaltyapp.components.identity.login.presenter.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.login.presenter.MemberExistenceTask;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolderImpl;
import no.dravanor.loyaltyapp.components.identity.parking.licenseplates.LicensePlatesContract;
import no.dravanor.loyaltyapp.components.identity.parking.licenseplates.LicensePlatesPresenter;
import no.dravanor.loyaltyapp.components.identity.parsing.EmailErrorParser;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.parsing.JsonTranslationParser;
import no.dravanor.loyaltyapp.components.identity.parsing.MsisdnErrorParser;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModelImpl;
import no.dravanor.loyaltyapp.components.identity.presenters.SaveInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.profile.model.ConsentChecker;
import no.dravanor.loyaltyapp.components.identity.profile.model.ConsentsSyncOperation;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshOperation;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncOperation;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.UpdateProfileOperation;
import no.dravanor.loyaltyapp.components.identity.registration.flow.MagicLinkRegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationView;
import no.dravanor.loyaltyapp.components.identity.registration.flow.SimpleRegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.session.DelegatingTextTransformer;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide identity bindings: the config the Application hands out as an AuthProvider,
 * the HTTP clients and APIs built from it, the session and the use cases the screens share.
 */
@Module
public class AppModule {

    /**
     * The context given to the constructor, handed out unchanged by provideContext and used by
     * every provider that needs a Context.
     */
    private final Context context;
    /**
     * Read once in the constructor, so every provider that takes a FormConfig gets this same
     * instance.
     */
    private final FormConfig config;

    public AppModule(Context context) {
        this.context = context;
        // The config is read once, here; the Application must hand it out as an AuthProvider.
        if (!(context instanceof AuthProvider)) {
            throw new IllegalStateException("Application must implement " + AuthProvider.class.getName());
        }
        this.config = ((AuthProvider) context).getLoginExtras();
    }

    /**
     * Every identity request carries the client's authorization and user agent from the config;
     * member calls add their own Authorization header.
     */
    static Response interceptRequest(FormConfig config, Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The original request is copied with newBuilder and the headers are appended; addHeader
        // does not remove a header the request already has.
        builder.addHeader("X-Client-Authorization", config.getHint());
        builder.addHeader("X-User-Agent", config.getFooterText());
        // proceed passes the rewritten request down the chain, and any IOException it throws
        // reaches the caller unchanged.
        return chain.proceed(builder.build());
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    public FormConfig provideFormConfig() {
        return config;
    }

    @Provides
    public EventBus eventBus() {
        // getDefault returns one process-wide bus, so every poster and subscriber built here
        // shares it without a scope. This is how ConsentsAcceptancePresenter can subscribe to
        // ProfileSyncRequest and PersonalDetailsView events while those objects receive the same
        // bus from this module.
        return EventBus.getDefault();
    }

    /** Dates go to the API as the profile stores them (yyyy-MM-dd, as ProfilePersonalDetails reads them). */
    @Provides
    public Gson provideCoreService() {
        // A new Gson is built per injection; the date format controls how java.util.Date fields
        // are written and parsed.
        return new com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    }

    @Provides
    public AccountTracker provideTracker(FormConfig config) {
        // No tracker is built here; every consumer shares the one that getFormatter returns.
        return config.getFormatter();
    }

    @Provides
    public ResultCallback provideResultCallback(FormConfig config) {
        return config.getResultCallback();
    }

    @Provides
    public RefreshTokenDelegate provideRefreshTokenDelegate(FormConfig config) {
        // provideProfileMediator and provideLicensePlatesContract pass this same object directly
        // through getFieldType.
        return config.getFieldType();
    }

    /** The session store, one per process, reading the msisdn with the config's parser. */
    @Provides
    public AuthManager provideAuthManager(Context context, FormConfig config) {
        // Every presenter built below that takes an AuthManager sees the same login state, as
        // ConsentsAcceptancePresenter does when start checks getSession.
        return AuthManager.getInstance(context, config.getDataSource());
    }

    @Provides
    public ConnectivityChecker provideConnectivityChecker(Context context) {
        // A new checker is built per injection, so each repository below gets its own.
        return new ConnectivityChecker(context);
    }

    /** The app's HTTP client with the identity headers added. */
    @Provides
    public OkHttpClient provideComponentService(FormConfig config) {
        // newBuilder starts from the app's client and shares its connection pool and dispatcher,
        // leaving that client unchanged. The added interceptor is an application interceptor, so
        // it runs once per call, before retries and redirects.
        return config.getScheduler().newBuilder()
                .addInterceptor(AuthInterceptorFactory.create(config))
                .build();
    }

    /** The identity (members) API's base URL: the club's v3 path under the API base URL. */
    @Provides
    @Named("identityBaseUrl")
    public String provideIdentityString(FormConfig config) {
        // Retrofit's baseUrl requires a URL ending in a slash, so the built string must end with
        // one or provideIdentityApi fails at injection time.
        return new ClubV3UrlBuilder(config.getDefaultValue(), config.getSubmitLabel()).build();
    }

    /** The translator API's base URL: the club's path under the translator base URL. */
    @Provides
    @Named("translatorBaseUrl")
    public String provideString(FormConfig config) {
        // Named separately from the identity URL, because Dagger could not otherwise tell two
        // String bindings apart.
        return new ClubUrlBuilder(config.getLabelText(), config.getSubmitLabel()).build();
    }

    @Provides
    public IdentityApi provideIdentityApi(OkHttpClient client, @Named("identityBaseUrl") String baseUrl, Gson gson, FormConfig config) {
        // Built per injection over the shared client, so identity calls carry the headers added in
        // provideComponentService. Gson applies the date format above, and RxJava supplies the
        // call adapters.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IdentityApi.class);
    }

    @Provides
    public IdentityRepository provideIdentityService(ConnectivityChecker checker, IdentityApi api, FormConfig config) {
        // Each repository gets its own connectivity checker and the same config instance.
        return new IdentityRepository(checker, api, config);
    }

    @Provides
    public SchemaTranslatorApi provideSchemaTranslatorApi(OkHttpClient client, @Named("translatorBaseUrl") String baseUrl, Gson gson) {
        // Uses the same client as the identity API, so translator calls carry the identity headers
        // too.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(SchemaTranslatorApi.class);
    }

    /** Translations are read with the translator's public (read-only) token. */
    @Provides
    public SchemaTranslatorRepository provideSchemaTranslatorRepository(ConnectivityChecker checker, SchemaTranslatorApi api, FormConfig config) {
        // Takes only getPlaceholder from the config, whereas IdentityRepository receives the whole
        // config.
        return new SchemaTranslatorRepository(checker, api, config.getPlaceholder());
    }

    /** Registration errors are read per login mode: email or msisdn fields. */
    @Provides
    public ErrorParser provideErrorParser(FormConfig config) {
        // Any login type other than Email, including null, gets the msisdn parser.
        if (config.getInputKind() == LoginType.Email) {
            return new EmailErrorParser();
        }
        return new MsisdnErrorParser();
    }

    @Provides
    public TranslationParser translationParser() {
        return new JsonTranslationParser();
    }

    @Provides
    public TextTransformer textTransformer() {
        return new DelegatingTextTransformer();
    }

    @Provides
    public MemberSchemaHolder provideMemberSchemaHolder() {
        // A new holder is built per injection, so RegistrationPresenter keeps a schema holder of
        // its own.
        return new MemberSchemaHolderImpl();
    }

    @Provides
    public ConsentsOrderer consentsOrderer() {
        // A new orderer is built per injection, so the registration presenter and the profile sync
        // each get their own.
        return new ConsentsOrderer();
    }

    @Provides
    public EnqueuedMagicLinkStorage magicLinkStorage(Context context) {
        // The storage is built on the context that provideContext hands out.
        return new EnqueuedMagicLinkStorage(context);
    }

    @Provides
    public InterestsModel provideInterestsModel(EventBus eventBus, AuthManager authManager) {
        // With no scope, each consumer below gets its own InterestsModelImpl over the shared bus
        // and session.
        return new InterestsModelImpl(eventBus, authManager);
    }

    @Provides
    public InterestsApi interestsApi(IdentityRepository repository, AuthManager authManager, EventBus eventBus,
                                     InterestsModel interestsModel, RefreshTokenDelegate refreshTokenDelegate) {
        return new SaveInterestsPresenter(repository, authManager, eventBus, interestsModel, refreshTokenDelegate);
    }

    /** The password reset use case behind the reset dialog. */
    @Provides
    public PasswordResetUseCase provideLoginManager(IdentityRepository repository, EventBus eventBus, ErrorParser errorParser) {
        // The error parser follows the login mode chosen in provideErrorParser.
        return new PasswordResetInteractor(repository, eventBus, errorParser);
    }

    /** Logs in with a password or one-time code: by email in email mode, else by phone number. */
    @Provides
    public LoginContract provideLoginContract(IdentityRepository repository, AuthManager authManager, EventBus eventBus,
                                              SchemaTranslatorRepository schemaTranslatorRepository,
                                              TranslationParser translationParser, TextTransformer textTransformer,
                                              InterestsModel interestsModel, ResultCallback resultCallback,
                                              FormConfig config) {
        // Both variants take the same arguments, so switching login mode changes only which class
        // is built.
        if (config.getInputKind() == LoginType.Email) {
            return new AuthenticationTask(repository, authManager, eventBus, schemaTranslatorRepository,
                    translationParser, textTransformer, interestsModel, resultCallback);
        }
        return new TokenLoginPresenter(repository, authManager, eventBus, schemaTranslatorRepository,
                translationParser, textTransformer, interestsModel, resultCallback);
    }

    @Provides
    public LoginFlowContract provideLoginFlow(IdentityRepository repository, EventBus eventBus, AccountTracker tracker,
                                              RegistrationContract registrationContract) {
        // Gets its own RegistrationPresenter through provideRegistrationContract;
        // provideLoginEvents builds a separate one for its task.
        return new MemberCheckPresenter(repository, eventBus, tracker, registrationContract);
    }

    /** With passwordless registration a known member is sent a link rather than asked for a password. */
    @Provides
    public LoginEvents provideLoginEvents(IdentityRepository repository, EventBus eventBus, AccountTracker tracker,
                                          RegistrationContract registrationContract, FormConfig config) {
        // Only isSkippable reaches the task from the config, as a constructor flag.
        return new MemberExistenceTask(repository, eventBus, tracker, registrationContract, config.isSkippable());
    }

    @Provides
    public MagicLinkContract provideMagicLinkContract(IdentityRepository repository, EventBus eventBus) {
        return new MagicLinkPresenter(repository, eventBus);
    }

    @Provides
    public RegistrationContract provideRegistrationContract(SchemaTranslatorRepository schemaTranslatorRepository,
                                                            IdentityRepository repository,
                                                            TextTransformer textTransformer,
                                                            TranslationParser translationParser,
                                                            InterestsModel interestsModel,
                                                            MemberSchemaHolder memberSchemaHolder,
                                                            ConsentsOrderer consentsOrderer) {
        // The consents orderer and schema holder passed here are the fresh ones built above for
        // this presenter.
        return new RegistrationPresenter(schemaTranslatorRepository, repository, textTransformer, translationParser,
                interestsModel, memberSchemaHolder, consentsOrderer);
    }

    /** Registers by email (with a magic link when passwordless) in email mode, else by phone number. */
    @Provides
    public RegistrationView provideRegistrationView(IdentityRepository repository, EventBus eventBus,
                                                    ErrorParser errorParser, LoginContract loginContract,
                                                    MagicLinkContract magicLinkContract, FormConfig config,
                                                    CookieConsentTracker cookieConsentTracker) {
        if (config.getInputKind() == LoginType.Email) {
            // In email mode the injected LoginContract is itself an AuthenticationTask, since
            // provideLoginContract tests the same input kind. The phone path gets a
            // TokenLoginPresenter and no magic link contract.
            return new MagicLinkRegistrationPresenter(repository, eventBus, errorParser, loginContract,
                    magicLinkContract, cookieConsentTracker, config.isSkippable());
        }
        return new SimpleRegistrationPresenter(repository, eventBus, errorParser, loginContract, cookieConsentTracker);
    }

    @Provides
    public TermsView provideTermsView(SchemaTranslatorRepository schemaTranslatorRepository, EventBus eventBus) {
        return new TermsPresenter(schemaTranslatorRepository, eventBus);
    }

    @Provides
    public ProfileSyncRequest provideProfileSyncRequest(IdentityRepository repository,
                                                        SchemaTranslatorRepository schemaTranslatorRepository,
                                                        AuthManager authManager, EventBus eventBus,
                                                        TranslationParser translationParser,
                                                        InterestsModel interestsModel,
                                                        TextTransformer textTransformer,
                                                        RefreshTokenDelegate refreshTokenDelegate,
                                                        ConsentsOrderer consentsOrderer,
                                                        CookieConsentTracker cookieConsentTracker) {
        // ConsentsAcceptancePresenter calls sync on this operation and subscribes to the
        // ProfileSyncRequest event types on the shared bus.
        return new ProfileSyncOperation(repository, schemaTranslatorRepository, authManager, eventBus,
                translationParser, interestsModel, textTransformer, refreshTokenDelegate, consentsOrderer,
                cookieConsentTracker);
    }

    @Provides
    public ProfileRefreshRequest profileRefreshRequest(IdentityRepository repository, AuthManager authManager,
                                                       EventBus eventBus, RefreshTokenDelegate refreshTokenDelegate) {
        // Lighter than the sync operation: it takes only the repository, session, bus and refresh
        // delegate, with no translations or consents orderer.
        return new ProfileRefreshOperation(repository, authManager, eventBus, refreshTokenDelegate);
    }

    @Provides
    public PersonalDetailsView provideProfilePresenter(IdentityRepository repository, AuthManager authManager,
                                                       EventBus eventBus, ErrorParser errorParser,
                                                       TextTransformer textTransformer,
                                                       RefreshTokenDelegate refreshTokenDelegate,
                                                       CookieConsentTracker cookieConsentTracker) {
        // ConsentsAcceptancePresenter saves its answers through saveDetails on this presenter and
        // subscribes to PersonalDetailsView's save and token events.
        return new PersonalDetailsPresenter(repository, authManager, eventBus, errorParser, textTransformer,
                refreshTokenDelegate, cookieConsentTracker);
    }

    @Provides
    public CustomFieldsView provideProfileInteractor(IdentityRepository repository, AuthManager authManager,
                                                     EventBus eventBus, RefreshTokenDelegate refreshTokenDelegate) {
        return new CustomFieldsPresenter(repository, authManager, eventBus, refreshTokenDelegate);
    }

    /** Profile updates refresh an expired token with the config's delegate. */
    @Provides
    public ProfileSubmitView provideProfileMediator(IdentityRepository repository, AuthManager authManager,
                                                    FormConfig config, ErrorParser errorParser) {
        // The argument order differs from the other profile operations: the error parser comes
        // before the refresh delegate, and there is no event bus.
        return new UpdateProfileOperation(repository, authManager, errorParser, config.getFieldType());
    }

    @Provides
    public ConsentChecker provideMemberCardService(AuthManager authManager, IdentityRepository repository) {
        // Bound as a ConsentChecker; it needs only the session and the repository, and it is what
        // ConsentsCheckScheduler receives below.
        return new ConsentsSyncOperation(authManager, repository);
    }

    @Provides
    public ConsentsCheckScheduler provideConsentsCheckScheduler(FormConfig config, Context context,
                                                                AuthManager authManager,
                                                                ConsentChecker consentChecker) {
        // ConsentsAcceptancePresenter calls markChecked on a scheduler built here, after a
        // successful save or when nothing is left to answer.
        return new ConsentsCheckScheduler(config, context, authManager, consentChecker);
    }

    @Provides
    public ProfileUpdateChecker provideProfileUpdateChecker(FormConfig config, Context context, AuthManager authManager) {
        return new ProfileUpdateChecker(config, context, authManager);
    }

    /** The parking plates refresh an expired token with the config's delegate. */
    @Provides
    public LicensePlatesContract provideLicensePlatesContract(IdentityRepository repository, AuthManager authManager,
                                                              FormConfig config) {
        // The constructor order is session, refresh delegate, then repository, unlike most
        // providers here.
        return new LicensePlatesPresenter(authManager, config.getFieldType(), repository);
    }
}
