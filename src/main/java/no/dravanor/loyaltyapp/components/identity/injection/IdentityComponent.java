/*
 * Builds a Dagger object graph for the identity screens (login, password reset, magic link and
 * phone-number verification) from three modules and an IdentityCore collected by the Builder.
 * initialize wires every provider and members injector once, when the component is constructed.
 * Each public method then either returns the result of get() on one provider or runs one members
 * injector on a screen passed in. Values taken from IdentityCore enter the graph through small
 * anonymous Factory adapters that call one accessor per get() and reject null. Module-backed
 * providers come from the di factories' create methods and are chained, so each must be assigned
 * before any create call that takes it.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import app.tracker.events.AccountTracker;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthListener;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator2;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.di.ActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHelperFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.di.AppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ContextClientFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityModule3;
import no.dravanor.loyaltyapp.components.identity.di.IdentityNavigationModule;
import no.dravanor.loyaltyapp.components.identity.di.IntentTransformerFactory;
import no.dravanor.loyaltyapp.components.identity.di.InflaterViewFactory;
import no.dravanor.loyaltyapp.components.identity.di.LayoutInflaterFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoginFactory;
import no.dravanor.loyaltyapp.components.identity.di.LoginFactory2;
import no.dravanor.loyaltyapp.components.identity.di.LoginPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di.MagicLinkFactory;
import no.dravanor.loyaltyapp.components.identity.di.MagicLinkFactory2;
import no.dravanor.loyaltyapp.components.identity.di.MagicLinkFactory3;
import no.dravanor.loyaltyapp.components.identity.di.ProfileControllerFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileStateFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideStatesFactory;
import no.dravanor.loyaltyapp.components.identity.di.ScreenFactory;
import no.dravanor.loyaltyapp.components.identity.di.VerifyMsisdnFactory;
import no.dravanor.loyaltyapp.components.identity.login.KeyboardVisibilityListener;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginFlowContract;
import no.dravanor.loyaltyapp.components.identity.login.presenter.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.password.LoginController;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetDialogFragment;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetDialogFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.FirstMagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.FirstMagicLinkFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.SecondMagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.profile.model.MsisdnUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.model.PhoneNumberUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivityInjector;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements LoginMembersInjector and can only be obtained through Builder.build(), because the
 * constructor is private.
 */
public final class IdentityComponent implements LoginMembersInjector {
    /**
     * Backs getLoginPresenter; it is built from eight inputs, so it is assigned only after all of
     * them exist in initialize.
     */
    private Provider<LoginPresenter> loginFacade;
    private Provider<MagicLinkPresenter> magicLinkFacade;
    /**
     * Supplies the MagicLinkContract returned by IdentityCore.magicLinkContract(); its only
     * consumer is magicLinkNavigator.
     */
    private Provider<MagicLinkContract> loginTracker;
    /**
     * Supplies EnqueuedMagicLinkStorage from IdentityCore; both magicLinkNavigator and
     * magicLinkRouter take it, so the two magic-link presenters see whatever storage IdentityCore
     * hands out.
     */
    private Provider<EnqueuedMagicLinkStorage> magicLinkTracker;
    private Provider<MagicLinkSecondPresenter> magicLinkNavigator;
    private Provider<MagicLinkLoginPresenter> magicLinkRouter;
    private Provider<LoginFlowContract> loginRemoteSource;
    /**
     * AccountTracker taken from IdentityCore.accountTracker(); within this component only
     * loginFacade consumes it.
     */
    private Provider<AccountTracker> stringProvider;
    private Provider<Activity> activityProvider;
    private Provider<LoginEvents> loginValidator;
    /**
     * Fills a PasswordResetDialogFragment with loginRouter and networkClient when
     * injectLoginFields is called.
     */
    private MembersInjector<PasswordResetDialogFragment> loginFragmentInjector;
    private Provider<PasswordResetUseCase> loginAnalytics;
    private Provider<AppCompatActivity> appCompatActivity;
    private MembersInjector<FirstMagicLinkFragment> magicLinkFragmentInjector;
    private MembersInjector<SecondMagicLinkFragment> magicLinkActivityInjector;
    private MembersInjector<LoginWithMagicLinkActivity> loginWithMagicLinkInjector;
    private Provider<MsisdnParser> secureStorage;
    private Provider<EventBus> eventBus;
    private Provider<VerifyMsisdnPresenter> verifyMsisdnFeature;
    private Provider<ProfileSubmitView> profileService;
    /**
     * The states-package VerifyMsisdnPresenter, which is not the imported verifyMsisdn one held by
     * verifyMsisdnFeature; both types share a simple name, so the full name is needed here and on
     * getVerifyMsisdnPresenter.
     */
    private Provider<no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnPresenter> stateMachine;
    private MembersInjector<VerifyMsisdnLinkActivity> verifyMsisdnLinkInjector;
    private Provider<LoginController> loginRouter;
    private Provider<RegistrationNavigator2> identityRepository;

    /**
     * Reached only from Builder.build(), which has already filled the default modules and rejected
     * a missing ActivityModule or IdentityCore, so initialize can read every builder field without
     * null checks.
     */
    private IdentityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: create calls receive the current field values as arguments. A provider used
     * before its own assignment would be passed as null and fail only later, at get() or
     * injectMembers time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // KeyboardVisibilityListener provider; used only as the first argument of the
        // LoginActivity members injector.
        this.loginPresenter = LoginFactory2.create(builder.loginModule);
        this.activityProvider = ActivityFactory.create(builder.identityModule);
        // AuthListener provider built on activityProvider; four members injectors share it:
        // LoginActivity, LoginWithMagicLinkActivity, VerifyMsisdnActivity and
        // VerifyMsisdnLinkActivity.
        this.sessionManager = ActivityHelperFactory.create(
                builder.loginModule, activityProvider);
        // Adapter pattern used for every IdentityCore value: it copies builder.dependencies into
        // its own field when created, and each get() calls formConfig() again with no caching
        // here. A null result makes checkNotNull throw NullPointerException with the given
        // message. This FormConfig provider is passed to more providers than any other in the
        // component.
        this.identityDependencies = new Factory<FormConfig>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public FormConfig get() {
                return Preconditions.checkNotNull(
                        identityDependencies.formConfig(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.identityRepository =
                IdentityActivityFactory.create(
                        builder.loginModule, activityProvider, identityDependencies);
        // Context from IdentityCore; it feeds networkClient and layoutInflater.
        this.context = new Factory<Context>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        identityDependencies.context(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // ThrowableMessageProvider provider; the LoginActivity, PasswordResetDialogFragment and
        // SecondMagicLinkFragment injectors all take it.
        this.networkClient =
                ContextClientFactory.create(
                        builder.identityModule, identityDependencies, context);
        // The LayoutInflater provider exists only to build preferenceStore, the
        // CountryCodeSpinnerAdapter that the LoginActivity and VerifyMsisdnActivity injectors
        // receive.
        this.layoutInflater = LayoutInflaterFactory.create(builder.loginModule, context);
        this.preferenceStore =
                InflaterViewFactory.create(builder.loginModule, layoutInflater);
        // IntentTransformer provider; the LoginActivity, LoginWithMagicLinkActivity,
        // VerifyMsisdnActivity and VerifyMsisdnLinkActivity injectors all receive it.
        this.navigator = IntentTransformerFactory.create(builder.loginModule, identityDependencies);
        // Needs all seven providers already assigned above; their argument order must match the
        // injector's create signature.
        this.loginActivityInjector = LoginActivity_MembersInjector.create(loginPresenter, sessionManager, identityRepository,
                        identityDependencies, networkClient, preferenceStore, navigator);
        // PasswordResetUseCase from IdentityCore; together with eventBus it builds loginRouter.
        this.loginAnalytics = new Factory<PasswordResetUseCase>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public PasswordResetUseCase get() {
                return Preconditions.checkNotNull(
                        identityDependencies.passwordReset(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // EventBus from IdentityCore, consumed by loginRouter, the FirstMagicLinkFragment
        // injector, loginFacade, magicLinkFacade, magicLinkNavigator and magicLinkRouter.
        this.eventBus = new Factory<EventBus>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(
                        identityDependencies.eventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.loginRouter = LoginFactory.create(
                builder.loginModule, loginAnalytics, eventBus);
        // loginRouter and networkClient must both be set before this line, so this injector comes
        // after the EventBus adapter.
        this.loginFragmentInjector =
                PasswordResetDialogFragmentMembersInjector.create(loginRouter, networkClient);
        this.magicLinkFragmentInjector =
                FirstMagicLinkFragmentMembersInjector.create(eventBus);
        this.magicLinkActivityInjector =
                MagicLinkFragmentMembersInjector.create(networkClient);
        this.loginWithMagicLinkInjector =
                LoginWithMagicLinkActivityMembersInjector.create(sessionManager, navigator);
        // AppCompatActivity provider from the ActivityModule, used only to build resourceProvider.
        this.appCompatActivity = AppCompatActivityFactory.create(builder.identityModule);
        // The only place the IdentityNavigationModule (stateModule) is read in this component; the
        // resulting DrawerDelegate goes solely to the VerifyMsisdnActivity injector.
        this.resourceProvider = ProvideNavigatorFactory.create(
                builder.stateModule, appCompatActivity, identityDependencies);
        this.verifyMsisdnInjector =
                VerifyMsisdnActivityInjector.create(navigator, sessionManager, resourceProvider,
                        preferenceStore);
        this.verifyMsisdnLinkInjector =
                VerifyMsisdnLinkActivity_MembersInjector.create(sessionManager, navigator);
        // MsisdnParser provider from the IdentityModule3 and FormConfig; it is the first input of
        // loginFacade.
        this.secureStorage = ScreenFactory.create(builder.loginModule, identityDependencies);
        // LoginContract from IdentityCore, shared by loginFacade and magicLinkRouter.
        this.loginRepository = new Factory<LoginContract>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public LoginContract get() {
                return Preconditions.checkNotNull(
                        identityDependencies.loginContract(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.loginRemoteSource = new Factory<LoginFlowContract>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public LoginFlowContract get() {
                return Preconditions.checkNotNull(
                        identityDependencies.loginFlow(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.loginValidator = new Factory<LoginEvents>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public LoginEvents get() {
                return Preconditions.checkNotNull(
                        identityDependencies.loginEvents(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.stringProvider = new Factory<AccountTracker>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public AccountTracker get() {
                return Preconditions.checkNotNull(
                        identityDependencies.accountTracker(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Last step of the login-presenter chain: secureStorage, loginRepository,
        // loginRemoteSource, loginValidator, eventBus, stringProvider and identityDependencies
        // must all be assigned before this call.
        this.loginFacade = LoginPresenterFactory.create(builder.loginModule, secureStorage,
                loginRepository, loginRemoteSource, loginValidator, eventBus, stringProvider,
                identityDependencies);
        // Needs only the module and eventBus; it backs getMagicLinkView.
        this.magicLinkFacade =
                MagicLinkFactory2.create(builder.loginModule, eventBus);
        this.loginTracker = new Factory<MagicLinkContract>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public MagicLinkContract get() {
                return Preconditions.checkNotNull(
                        identityDependencies.magicLinkContract(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.magicLinkTracker = new Factory<EnqueuedMagicLinkStorage>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public EnqueuedMagicLinkStorage get() {
                return Preconditions.checkNotNull(
                        identityDependencies.magicLinkStorage(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Backs getMagicLinkRouter and needs both adapters defined just above it.
        this.magicLinkNavigator = MagicLinkFactory3.create(
                builder.loginModule, eventBus, loginTracker, magicLinkTracker);
        // Backs getMagicLinkPresenter; it shares loginRepository with loginFacade and
        // magicLinkTracker with magicLinkNavigator.
        this.magicLinkRouter = MagicLinkFactory.create(builder.loginModule, loginRepository,
                identityDependencies, magicLinkTracker, eventBus);
        // IdentityRepository from IdentityCore; with identityConfig it feeds profileRepository,
        // verifyMsisdnFeature and profileMapper.
        this.apiService = new Factory<IdentityRepository>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public IdentityRepository get() {
                return Preconditions.checkNotNull(
                        identityDependencies.identityRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.identityConfig = new Factory<AuthManager>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public AuthManager get() {
                return Preconditions.checkNotNull(
                        identityDependencies.authManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // PhoneNumberUpdater provider; verifyMsisdnFeature is its only consumer.
        this.profileRepository = ProfileControllerFactory.create(
                builder.loginModule, apiService, identityConfig, identityDependencies);
        this.profileService = new Factory<ProfileSubmitView>() {
            private final IdentityCore identityDependencies =
                    builder.dependencies;

            @Override
            public ProfileSubmitView get() {
                return Preconditions.checkNotNull(
                        identityDependencies.profileSubmit(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Depends on profileRepository and profileService, so both must be assigned first; it
        // backs getVerifyMsisdnFeature.
        this.verifyMsisdnFeature = VerifyMsisdnFactory.create(builder.loginModule, apiService,
                identityConfig, identityDependencies, profileRepository, profileService);
        // MsisdnUpdater provider, built from the same inputs as profileRepository; it exists only
        // to feed stateMachine.
        this.profileMapper = ProfileStateFactory.create(
                builder.loginModule, apiService, identityConfig, identityDependencies);
        this.stateMachine = ProvideStatesFactory.create(
                builder.loginModule, profileMapper, identityDependencies);
    }

    /**
     * Each call delegates to loginFacade.get(); this class adds no caching, so instance reuse
     * depends on the provider built by LoginPresenterFactory.
     */
    @Override
    public LoginPresenter getLoginPresenter() {
        return loginFacade.get();
    }

    @Override
    public void injectVerifyMsisdnActivity(VerifyMsisdnActivity activity) {
        verifyMsisdnInjector.injectMembers(activity);
    }

    @Override
    public MagicLinkLoginPresenter getMagicLinkPresenter() {
        return magicLinkRouter.get();
    }

    @Override
    public MagicLinkPresenter getMagicLinkView() {
        return magicLinkFacade.get();
    }

    @Override
    public void injectMagicLinkFields(SecondMagicLinkFragment fragment) {
        magicLinkActivityInjector.injectMembers(fragment);
    }

    /**
     * Returns the states-package presenter built through profileMapper, not the one from
     * getVerifyMsisdnFeature.
     */
    @Override
    public no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnPresenter getVerifyMsisdnPresenter() {
        return stateMachine.get();
    }

    @Override
    public MagicLinkSecondPresenter getMagicLinkRouter() {
        return magicLinkNavigator.get();
    }

    @Override
    public void injectLoginFields(PasswordResetDialogFragment fields) {
        loginFragmentInjector.injectMembers(fields);
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
        loginActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectLoginWithMagicLinkActivity(LoginWithMagicLinkActivity activity) {
        loginWithMagicLinkInjector.injectMembers(activity);
    }

    @Override
    public void injectMagicLinkActivity(MagicLinkActivity activity) {
        // MagicLinkActivity has no members to inject
        MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void injectMagicLinkFragment(FirstMagicLinkFragment fragment) {
        magicLinkFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectVerifyMsisdnLinkActivity(VerifyMsisdnLinkActivity activity) {
        verifyMsisdnLinkInjector.injectMembers(activity);
    }

    /**
     * Returns the verifyMsisdn-package presenter built with profileRepository and profileService.
     */
    @Override
    public VerifyMsisdnPresenter getVerifyMsisdnFeature() {
        return verifyMsisdnFeature.get();
    }

    /**
     * These fields are declared after the methods but assigned in initialize like the rest; they
     * are null only before the constructor finishes.
     */
    private MembersInjector<VerifyMsisdnActivity> verifyMsisdnInjector;
    private Provider<ThrowableMessageProvider> networkClient;
    private Provider<AuthManager> identityConfig;
    private Provider<AuthListener> sessionManager;
    private Provider<Context> context;
    private Provider<KeyboardVisibilityListener> loginPresenter;
    private Provider<LoginContract> loginRepository;
    private Provider<LayoutInflater> layoutInflater;
    private Provider<CountryCodeSpinnerAdapter> preferenceStore;
    private Provider<PhoneNumberUpdater> profileRepository;
    private Provider<FormConfig> identityDependencies;
    private Provider<MsisdnUpdater> profileMapper;
    private Provider<IdentityRepository> apiService;
    private Provider<IntentTransformer> navigator;
    private MembersInjector<LoginActivity> loginActivityInjector;
    private Provider<DrawerDelegate> resourceProvider;

    /**
     * Only the ActivityModule and IdentityCore have setters; build() always supplies a new
     * IdentityModule3 and IdentityNavigationModule itself.
     */
    public static final class Builder {
        private IdentityModule3 loginModule;
        private ActivityModule identityModule;
        private IdentityNavigationModule stateModule;
        private IdentityCore dependencies;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException right away; a second call replaces the
         * earlier module.
         */
        public Builder setIdentityModule(
                ActivityModule identityModule) {
            this.identityModule = Preconditions.checkNotNull(identityModule);
            return this;
        }

        public Builder setDependencies(IdentityCore dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Checks run in order: defaults are filled first, then the required values are tested. For
         * example, calling build() with only setDependencies done throws IllegalStateException
         * naming ActivityModule, and the default IdentityModule3 it already created stays on the
         * builder.
         */
        public LoginMembersInjector build() {
            if (loginModule == null) {
                this.loginModule = new IdentityModule3();
            }
            if (identityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (stateModule == null) {
                this.stateModule = new IdentityNavigationModule();
            }
            if (dependencies == null) {
                throw new IllegalStateException(
                        IdentityCore.class.getCanonicalName() + " must be set");
            }
            return new IdentityComponent(this);
        }
    }
}
