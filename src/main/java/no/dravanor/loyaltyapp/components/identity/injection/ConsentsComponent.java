/*
 * Builds the dependency graph for the consents screens and uses it to fill the fields of the
 * consents activity and fragments and to hand out the two presenters. Values that come from the
 * IdentityCore instance are wrapped in anonymous Factory objects that reject null; everything else
 * comes from static create methods that combine a module with providers already built. All wiring
 * happens once, in initialize, in dependency order: a provider field must be assigned before it is
 * passed to a later create call, or that call receives null. Builder enforces that ActivityModule
 * and IdentityCore are supplied and fills in the other four modules itself.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tracker.events.AccountTracker;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentPageFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentPageFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.di.RepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityFactory2;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.di.AppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsFactory3;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di.ConsentsModule;
import no.dravanor.loyaltyapp.components.identity.di.FormBuilderFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityModule2;
import no.dravanor.loyaltyapp.components.identity.di.IdentityNavigationModule;
import no.dravanor.loyaltyapp.components.identity.di.OptionIndexResolverFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.ResourceModule;
import no.dravanor.loyaltyapp.components.identity.di.SessionManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di.SessionRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di.ValidationErrorMapperFactory;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profileform.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import org.greenrobot.eventbus.EventBus;

/**
 * Each instance owns its own providers and injectors, all created once in the constructor and
 * reused by every inject and getter call afterwards.
 */
public final class ConsentsComponent implements ConsentsSubcomponent {
  private Provider<Activity> contextProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<DrawerDelegate> trackerProvider;

  private Provider<AccountTracker> apiProvider;

  private Provider<ProfileSyncRequest> profileRepositoryProvider;

  private Provider<AuthManager> identityServiceProvider;

  private Provider<TextTransformer> trackerServiceProvider;

  private Provider<OptionIndexResolver> storeProvider;

  private Provider<FormConfig> consentsProvider;

  private Provider<AppCompatActivity> activityProvider;

  private Provider<PersonalDetailsView> profileHandlerProvider;

  private Provider<FormBuilder> serviceProvider;

  private Provider<ConsentsCheckScheduler> presenterInstanceProvider;

  private Provider<ConsentsAcceptancePresenter> repositoryProvider;

  private Provider<ActivityAuthenticator> consentsCacheProvider;

  /**
   * The three member injectors are built once in initialize so that each inject call only
   * delegates to them.
   */
  private MembersInjector<ConsentsActivity> consentsInjector;

  private MembersInjector<ConsentsFragment> viewInjector;

  private MembersInjector<ConsentPageFragment> adapterInjector;

  private Provider<ValidationErrorMapper> dataProvider;

  private Provider<PropertyFormBuilder> interactorProvider;

  private Provider<ProfileFormBuilder> profileProvider;

  private Provider<ProfileFormLoader> presenterProvider;

  private Provider<ConsentsPresenter> viewModelProvider;

  private Provider<ProfileView> profileStateProvider;

  /**
   * Reachable only through Builder.build, so initialize always sees both required modules already
   * checked as non-null.
   */
  private ConsentsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run strictly top to bottom because each create call copies the current field values it
   * is given; moving a consumer above its dependency would hand it a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Built first because six later create calls take it: RepositoryFactory,
    // ProvideNavigatorFactory, FormBuilderFactory, ProfileFactory, SessionManagerFactory and
    // SessionRepositoryFactory.
    this.consentsProvider =
        new Factory<FormConfig>() {
            // The instance initializer copies builder.consentsModule when initialize runs, so the
            // factory keeps that IdentityCore even if the builder is reused later.
            private final IdentityCore identityCore;

            {
                this.identityCore = builder.consentsModule;
            }

          @Override
          public FormConfig get() {
            // Nothing is cached here; every get call asks identityCore again, and the other
            // anonymous factories below work the same way.
            FormConfig formConfig = identityCore.formConfig();
            // A null from the core fails right here with NullPointerException and the given
            // message, instead of surfacing later inside a consumer.
            Preconditions.checkNotNull(
                formConfig,
                "Cannot return null from a non-@Nullable component method");
            return formConfig;
          }
        };
    // Both this and activityProvider depend only on appComponent plus consentsProvider, which is
    // why they can follow it directly.
    this.consentsCacheProvider =
        RepositoryFactory.create(builder.appComponent, consentsProvider);
    this.activityProvider = AppCompatActivityFactory.create(builder.appComponent);
    this.trackerProvider = ProvideNavigatorFactory.create(
            builder.stateModule, activityProvider, consentsProvider);
    this.serviceProvider = FormBuilderFactory.create(builder.repositoryModule, consentsProvider);
    // Needs consentsCacheProvider, trackerProvider and serviceProvider, so all three are assigned
    // on the lines above.
    this.consentsInjector =
        ConsentsActivityMembersInjector.create(
            consentsCacheProvider, trackerProvider, serviceProvider);
    // Not needed by consentsInjector, but it must exist before the two fragment injectors and the
    // two presenter factories that take it.
    this.eventBusProvider =
        new Factory<EventBus>() {
            private final IdentityCore identityCore;

            {
                this.identityCore = builder.consentsModule;
            }

          @Override
          public EventBus get() {
            EventBus eventBus = identityCore.eventBus();
            Preconditions.checkNotNull(
                eventBus,
                "Cannot return null from a non-@Nullable component method");
            return eventBus;
          }
        };
    // Both fragment injectors share the same eventBusProvider, so each fragment gets whatever
    // identityCore.eventBus() returns at injection time.
    this.viewInjector = ConsentsFragmentMembersInjector.create(eventBusProvider);
    this.adapterInjector = ConsentPageFragmentMembersInjector.create(eventBusProvider);
    this.apiProvider =
        new Factory<AccountTracker>() {
            private final IdentityCore identityCore;

            {
                this.identityCore = builder.consentsModule;
            }

          @Override
          public AccountTracker get() {
            AccountTracker accountTracker = identityCore.accountTracker();
            Preconditions.checkNotNull(
                accountTracker,
                "Cannot return null from a non-@Nullable component method");
            return accountTracker;
          }
        };
    this.profileRepositoryProvider =
        new Factory<ProfileSyncRequest>() {
            private final IdentityCore identityCore;

            {
                this.identityCore = builder.consentsModule;
            }

          @Override
          public ProfileSyncRequest get() {
            ProfileSyncRequest profileSyncRequest = identityCore.profileSync();
            Preconditions.checkNotNull(
                profileSyncRequest,
                "Cannot return null from a non-@Nullable component method");
            return profileSyncRequest;
          }
        };
    // Uses networkModule, which build has already defaulted, so it is never null here.
    this.profileStateProvider = ProfileFactory.create(builder.networkModule, consentsProvider);
    this.identityServiceProvider =
        new Factory<AuthManager>() {
            private final IdentityCore identityCore;

            {
                this.identityCore = builder.consentsModule;
            }

          @Override
          public AuthManager get() {
            AuthManager authManager = identityCore.authManager();
            Preconditions.checkNotNull(
                authManager,
                "Cannot return null from a non-@Nullable component method");
            return authManager;
          }
        };
    // Must come before profileProvider, which takes it as its only provider argument.
    this.contextProvider = ActivityFactory.create(builder.appComponent);
    this.profileProvider = ActivityFactory2.create(builder.networkModule, contextProvider);
    this.trackerServiceProvider =
        new Factory<TextTransformer>() {
            private final IdentityCore identityCore;

            {
                this.identityCore = builder.consentsModule;
            }

          @Override
          public TextTransformer get() {
            TextTransformer textTransformer = identityCore.textTransformer();
            Preconditions.checkNotNull(
                textTransformer,
                "Cannot return null from a non-@Nullable component method");
            return textTransformer;
          }
        };
    // storeProvider and trackerServiceProvider are both inputs of interactorProvider, so they are
    // assigned first; interactorProvider, together with profileProvider, then feeds
    // presenterProvider.
    this.storeProvider = OptionIndexResolverFactory.create(builder.networkModule);
    this.interactorProvider =
        SessionManagerFactory.create(builder.networkModule, trackerServiceProvider, storeProvider,
                consentsProvider);
    this.presenterProvider = SessionRepositoryFactory.create(
            builder.networkModule, profileProvider, interactorProvider,
            consentsProvider);
    this.profileHandlerProvider =
        new Factory<PersonalDetailsView>() {
            private final IdentityCore identityCore;

            {
                this.identityCore = builder.consentsModule;
            }

          @Override
          public PersonalDetailsView get() {
            PersonalDetailsView personalDetailsView = identityCore.personalDetailsView();
            Preconditions.checkNotNull(
                personalDetailsView,
                "Cannot return null from a non-@Nullable component method");
            return personalDetailsView;
          }
        };
    // dataProvider is the last input of viewModelProvider, so it is assigned just before it.
    this.dataProvider = ValidationErrorMapperFactory.create(builder.networkModule);
    // Takes eight providers (api, profileRepository, eventBus, profileState, identityService,
    // presenter, profileHandler and data) plus apiModule; every one of them is assigned above.
    this.viewModelProvider =
        ConsentsFactory3.create(
            builder.apiModule,
            apiProvider,
            profileRepositoryProvider,
            eventBusProvider,
            profileStateProvider,
            identityServiceProvider,
            presenterProvider,
            profileHandlerProvider,
            dataProvider);
    // Only repositoryProvider uses this provider, so it is built just before it.
    this.presenterInstanceProvider =
        new Factory<ConsentsCheckScheduler>() {
            private final IdentityCore identityCore;

            {
                this.identityCore = builder.consentsModule;
            }

          @Override
          public ConsentsCheckScheduler get() {
            ConsentsCheckScheduler consentsCheckScheduler =
                identityCore.consentsCheckScheduler();
            Preconditions.checkNotNull(
                consentsCheckScheduler,
                "Cannot return null from a non-@Nullable component method");
            return consentsCheckScheduler;
          }
        };
    // Built last because it takes seven providers: eventBus, profileRepository, identityService,
    // trackerService, profileHandler, presenterInstance and api.
    this.repositoryProvider =
        ConsentsManagerFactory.create(
            builder.apiModule,
            eventBusProvider,
            profileRepositoryProvider,
            identityServiceProvider,
            trackerServiceProvider,
            profileHandlerProvider,
            presenterInstanceProvider,
            apiProvider);
  }

  /**
   * The inject methods must be called only after construction; each one forwards to the injector
   * prepared in initialize.
   */
  @Override
  public void injectConsentsActivity(ConsentsActivity activity) {
    consentsInjector.injectMembers(activity);
  }

  @Override
  public void injectConsentsFragment(ConsentsFragment fragment) {
    viewInjector.injectMembers(fragment);
  }

  @Override
  public void injectAcceptanceActivity(ConsentsAcceptanceActivity activity) {
    // The acceptance activity has no members to inject
    MembersInjectors.<ConsentsAcceptanceActivity>noOp().injectMembers(activity);
  }

  @Override
  public void injectAdapterHolder(ConsentPageFragment fragment) {
    adapterInjector.injectMembers(fragment);
  }

  /**
   * Returns whatever viewModelProvider.get yields on this call; getConsentsRepository works the
   * same way through repositoryProvider.
   */
  @Override
  public ConsentsPresenter getConsentsViewModel() {
    return viewModelProvider.get();
  }

  @Override
  public ConsentsAcceptancePresenter getConsentsRepository() {
    return repositoryProvider.get();
  }

  /**
   * Only appComponent and consentsModule have setters; the other four modules are always created
   * by build.
   */
  public static final class Builder {
    private ActivityModule appComponent;

    private IdentityNavigationModule stateModule;

    private ResourceModule repositoryModule;

    private IdentityModule2 networkModule;

    private ConsentsModule apiModule;

    private IdentityCore consentsModule;

    private Builder() {}

    /**
     * checkNotNull rejects a null argument at once with NullPointerException, so the error points
     * at the setter call rather than at build; consentsModule behaves the same way.
     */
    public Builder appComponent(ActivityModule activityModule) {
      this.appComponent = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder consentsModule(IdentityCore identityCore) {
      this.consentsModule = Preconditions.checkNotNull(identityCore);
      return this;
    }

    /**
     * Checks the required modules, fills in defaults, then constructs the component, whose
     * constructor runs the wiring immediately.
     */
    public ConsentsSubcomponent build() {
      // Missing appComponent fails with IllegalStateException naming ActivityModule, before any
      // default module is created.
      if (appComponent == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName()
            + " must be set");
      }
      // Defaults are written back into the builder, so a second build call on the same builder
      // reuses these module instances instead of making new ones.
      if (stateModule == null) {
        this.stateModule = new IdentityNavigationModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new ResourceModule();
      }
      if (networkModule == null) {
        this.networkModule = new IdentityModule2();
      }
      if (apiModule == null) {
        this.apiModule = new ConsentsModule();
      }
      // IdentityCore is required because seven anonymous factories in initialize read from it.
      if (consentsModule == null) {
        throw new IllegalStateException(IdentityCore.class.getCanonicalName()
            + " must be set");
      }
      return new ConsentsComponent(this);
    }
  }
}
