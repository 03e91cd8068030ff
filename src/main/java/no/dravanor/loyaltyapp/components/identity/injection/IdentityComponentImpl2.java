/*
 * Builds the object graph for the registration screens and implements RegistrationMembersInjector
 * over it. Builder collects an ActivityModule and a parent IdentityCore, fills in default
 * instances of the two other modules, and passes itself to the private constructor, which runs
 * initialize once. initialize turns each module and parent accessor into a Provider and feeds
 * earlier providers into later ones. That makes the assignments a chain: each provider must be set
 * before any create call that takes it. The public methods then only read the finished fields; the
 * inject methods hand an existing activity or fragment to a MembersInjector, and the getters call
 * get() on a provider.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.app.Activity;
import android.content.Context;

import app.resources.ThrowableMessageProvider;
import app.tracker.events.AccountTracker;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.di.ActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityIdentityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.di.ContextClientFactory;
import no.dravanor.loyaltyapp.components.identity.di.ContextServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.FormBuilderFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityModule;
import no.dravanor.loyaltyapp.components.identity.di.InteractorFactory;
import no.dravanor.loyaltyapp.components.identity.di.PresenterFactory2;
import no.dravanor.loyaltyapp.components.identity.di.ProfileFragmentFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideIdentityConfigFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideIdentityRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideRegistrationFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideRegistrationServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideRegistrationServiceFactory2;
import no.dravanor.loyaltyapp.components.identity.di.ProvideRegistrationStateFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideSessionFactory;
import no.dravanor.loyaltyapp.components.identity.di.ResourceModule;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.presenters.RegistrationInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.presenters.RegistrationInterestsFragmentInjector;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profileform.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsFragment;
import no.dravanor.loyaltyapp.components.identity.registration.PersonalDetailsFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationListener;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationView;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import org.greenrobot.eventbus.EventBus;

/**
 * Instances come only from Builder.build, so every field below is assigned before any interface
 * method can run.
 */
public final class IdentityComponentImpl2 implements RegistrationMembersInjector {
  /**
   * Private so that build's checks on activityModule and dependencies always run first; initialize
   * reads the builder's fields directly.
   */
  private IdentityComponentImpl2(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set activityModule and appComponent on the returned builder, then call build; leaving
   * either unset makes build throw IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The interface methods read seven of these fields; the rest exist only to be passed into later
   * create calls inside initialize. The type parameter, not the field name, says what each
   * provider yields.
   */
  private Provider<InterestsPresenter> profileUpdateProvider;

  private MembersInjector<RegistrationActivity> registrationInjector;

  private MembersInjector<PersonalDetailsFragment> profileInjector;

  private MembersInjector<RegistrationFragment> memberInjector;

  private MembersInjector<RegistrationInterestsFragment> memberCardInjector;

  private Provider<RegistrationPresenter> registrationInjectorProvider;

  private Provider<DetailsSelectionView> registrationPresenter;

  private Provider<Activity> activityProvider;

  private Provider<ProfileFragmentNavigator> profileProvider;

  private Provider<FormConfig> identityProvider;

  private Provider<MsisdnParser> sessionProvider;

  private Provider<Context> contextProvider;

  private Provider<FormNavigator> profileStorageProvider;

  private Provider<FormBuilder> identityStateProvider;

  private Provider<ThrowableMessageProvider> sessionStoreProvider;

  private Provider<TextTransformer> tokenProvider;

  private Provider<RegistrationContract> registrationServiceProvider;

  private Provider<RegistrationView> registrationPresenterProvider;

  private Provider<RegistrationListener> registrationRepositoryProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<EnqueuedMagicLinkStorage> magicLinkProvider;

  private Provider<AccountTracker> apiProvider;

  private Provider<ValidationErrorMapper> preferencesProvider;

  private Provider<ProfileFormBuilder> appProvider;

  private Provider<OptionIndexResolver> accountProvider;

  private Provider<PropertyFormBuilder> cardProvider;

  private Provider<ProfileFormLoader> qrCodeProvider;

  private Provider<InterestsModel> userProvider;

  private Provider<MemberSchemaHolder> settingsProvider;

  private Provider<TermsView> profileViewModelProvider;

  private Provider<InterestsApi> parkingProvider;

  // Providers are wired in dependency order; values from the parent dependencies must not be null.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Set first because profileProvider and appProvider both take it; create receives the field's
    // current value, so moving this line below them would hand them null.
    this.activityProvider = ActivityFactory.create(builder.activityModule);
    this.profileProvider = ProfileFragmentFactory.create(builder.identityModule, activityProvider);
    // Eight later providers take this one (sessionProvider, identityStateProvider,
    // sessionStoreProvider, registrationRepositoryProvider, appProvider, cardProvider,
    // qrCodeProvider and registrationInjectorProvider), so it must be assigned before all of them.
    this.identityProvider =
        new Factory<FormConfig>() {
          // Copies the parent component reference when the factory is created; build has already
          // rejected a null dependencies, so this field is non-null.
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public FormConfig get() {
            // The parent is asked again on every get(), and a null answer throws
            // NullPointerException with this message at that moment, not at build time; every
            // parent-backed factory below works the same way.
            return Preconditions.checkNotNull(
                dependencies.formConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // sessionProvider goes into both registrationInjector and profileInjector.
    this.sessionProvider =
        ProvideSessionFactory.create(builder.identityModule, identityProvider);
    // Both inputs are assigned by now; injectRegistration uses the resulting injector.
    this.registrationInjector =
        RegistrationActivity_MembersInjector.create(profileProvider, sessionProvider);
    // Read lazily like the other parent-backed factories; profileStorageProvider and
    // sessionStoreProvider depend on it.
    this.contextProvider =
        new Factory<Context>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                dependencies.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.profileStorageProvider =
        ContextServiceFactory.create(builder.resourceModule, contextProvider);
    this.identityStateProvider =
        FormBuilderFactory.create(builder.resourceModule, identityProvider);
    // Combines the activity module with both parent-backed providers above; three injectors share
    // its result: profileInjector, memberInjector and memberCardInjector.
    this.sessionStoreProvider =
        ContextClientFactory.create(builder.activityModule, identityProvider, contextProvider);
    // All four providers must already be assigned; injectRegistrationPresenter uses this injector,
    // the only one here built from four providers.
    this.profileInjector =
        PersonalDetailsFragment_MembersInjector.create(
            profileStorageProvider,
            identityStateProvider,
            sessionProvider,
            sessionStoreProvider);
    // tokenProvider is shared by the RegistrationFragment and RegistrationInterestsFragment injectors and
    // by PresenterFactory2.
    this.tokenProvider =
        new Factory<TextTransformer>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public TextTransformer get() {
            return Preconditions.checkNotNull(
                dependencies.textTransformer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Takes the same two inputs as memberCardInjector below; only the target fragment type
    // differs.
    this.memberInjector =
        RegistrationFragmentMembersInjector.create(sessionStoreProvider, tokenProvider);
    this.memberCardInjector =
        RegistrationInterestsFragmentInjector.create(sessionStoreProvider, tokenProvider);
    // This factory and registrationServiceProvider below are consumed only by
    // registrationInjectorProvider.
    this.registrationPresenterProvider =
        new Factory<RegistrationView>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public RegistrationView get() {
            return Preconditions.checkNotNull(
                dependencies.registrationView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.registrationServiceProvider =
        new Factory<RegistrationContract>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public RegistrationContract get() {
            return Preconditions.checkNotNull(
                dependencies.registrationContract(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.registrationRepositoryProvider =
        ProvideRegistrationServiceFactory2.create(
            builder.identityModule, identityProvider);
    // eventBusProvider has three consumers (registrationInjectorProvider, registrationPresenter
    // and profileUpdateProvider), so it must precede all of them.
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                dependencies.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.magicLinkProvider =
        new Factory<EnqueuedMagicLinkStorage>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public EnqueuedMagicLinkStorage get() {
            return Preconditions.checkNotNull(
                dependencies.magicLinkStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.apiProvider =
        new Factory<AccountTracker>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public AccountTracker get() {
            return Preconditions.checkNotNull(
                dependencies.accountTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // preferencesProvider and accountProvider take only the module, so they need only come before
    // their consumers.
    this.preferencesProvider =
        ProvideIdentityConfigFactory.create(builder.identityModule);
    this.appProvider =
        ActivityIdentityFactory.create(builder.identityModule, activityProvider, identityProvider);
    this.accountProvider =
        ProvideIdentityRepositoryFactory.create(builder.identityModule);
    // accountProvider feeds cardProvider, cardProvider and appProvider feed qrCodeProvider, and
    // qrCodeProvider feeds registrationInjectorProvider; these assignments must keep that relative
    // order.
    this.cardProvider =
        PresenterFactory2.create(
            builder.identityModule, tokenProvider, accountProvider, identityProvider);
    this.qrCodeProvider =
        InteractorFactory.create(
            builder.identityModule, appProvider, cardProvider, identityProvider);
    // userProvider is shared by registrationInjectorProvider and profileUpdateProvider.
    this.userProvider =
        new Factory<InterestsModel>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public InterestsModel get() {
            return Preconditions.checkNotNull(
                dependencies.interestsModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.settingsProvider =
        new Factory<MemberSchemaHolder>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public MemberSchemaHolder get() {
            return Preconditions.checkNotNull(
                dependencies.memberSchemaHolder(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.profileViewModelProvider =
        new Factory<TermsView>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public TermsView get() {
            return Preconditions.checkNotNull(
                dependencies.termsView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Placed after every provider it takes, twelve plus identityModule. A null from any
    // parent-backed input throws when that input's get() runs, which can happen during
    // getRegistrationBuilder.
    this.registrationInjectorProvider =
        ProvideRegistrationFactory.create(
            builder.identityModule,
            registrationPresenterProvider,
            registrationServiceProvider,
            registrationRepositoryProvider,
            eventBusProvider,
            magicLinkProvider,
            apiProvider,
            preferencesProvider,
            qrCodeProvider,
            userProvider,
            settingsProvider,
            profileViewModelProvider,
            identityProvider);
    // Depends only on eventBusProvider, so it has no ordering tie to registrationInjectorProvider
    // above it.
    this.registrationPresenter =
        ProvideRegistrationServiceFactory.create(
            builder.identityModule, eventBusProvider);
    // Used only by profileUpdateProvider, so it is assigned just before it.
    this.parkingProvider =
        new Factory<InterestsApi>() {
          private final IdentityCore dependencies = builder.dependencies;

          @Override
          public InterestsApi get() {
            return Preconditions.checkNotNull(
                dependencies.interestsApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Last assignment; userProvider, parkingProvider and eventBusProvider are all set by this
    // point.
    this.profileUpdateProvider =
        ProvideRegistrationStateFactory.create(
            builder.identityModule, userProvider, parkingProvider, eventBusProvider);
  }

  /**
   * injectMembers fills the injectable members of an activity the caller has already created; it
   * does not create the activity.
   */
  @Override
  public void injectRegistration(RegistrationActivity registrationActivity) {
    registrationInjector.injectMembers(registrationActivity);
  }

  /**
   * This class adds no caching around registrationPresenter, so whether repeated calls share an
   * instance depends on ProvideRegistrationServiceFactory.
   */
  @Override
  public DetailsSelectionView getRegistrationPresenter() {
    return registrationPresenter.get();
  }

  /**
   * Resolved through profileUpdateProvider; a null from the parent's interestsModel() or
   * interestsApi() can surface here as NullPointerException if the factory pulls those values.
   */
  @Override
  public InterestsPresenter getProfilePresenter() {
    return profileUpdateProvider.get();
  }

  /**
   * Resolves through the longest chain in initialize, so a failure among its twelve inputs
   * surfaces through this call.
   */
  @Override
  public RegistrationPresenter getRegistrationBuilder() {
    return registrationInjectorProvider.get();
  }

  /**
   * Goes through memberCardInjector, which was wired from sessionStoreProvider and tokenProvider.
   */
  @Override
  public void injectMemberFields(RegistrationInterestsFragment memberCard) {
    memberCardInjector.injectMembers(memberCard);
  }

  /**
   * Uses memberInjector, wired from the same two providers as injectMemberFields.
   */
  @Override
  public void injectRegistrationFields(RegistrationFragment viewModel) {
    memberInjector.injectMembers(viewModel);
  }

  /**
   * Fills a registration-package PersonalDetailsFragment through profileInjector.
   */
  @Override
  public void injectRegistrationPresenter(PersonalDetailsFragment registrationScope) {
    profileInjector.injectMembers(registrationScope);
  }

  /**
   * Each build call makes a separate component from the same builder fields, so repeated builds
   * share the module instances.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private IdentityModule identityModule;

    private ResourceModule resourceModule;

    private IdentityCore dependencies;

    private Builder() {
    }

    /**
     * Required; a null argument throws NullPointerException here rather than at build.
     */
    public Builder activityModule(ActivityModule identityModule) {
      this.activityModule = Preconditions.checkNotNull(identityModule);
      return this;
    }

    /**
     * Stores the parent component that every parent-backed factory reads; required, and null is
     * rejected immediately.
     */
    public Builder appComponent(IdentityCore appComponent) {
      this.dependencies = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in order: activityModule first, so a builder missing both required inputs reports
     * ActivityModule; then the optional modules are defaulted, and dependencies is checked last.
     */
    public RegistrationMembersInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Builder has no setter for identityModule or resourceModule, so these lines create fresh
      // defaults on the first build.
      if (identityModule == null) {
        this.identityModule = new IdentityModule();
      }
      if (resourceModule == null) {
        this.resourceModule = new ResourceModule();
      }
      if (dependencies == null) {
        throw new IllegalStateException(
            IdentityCore.class.getCanonicalName() + " must be set");
      }
      // The declared return type is the interface, so callers see only
      // RegistrationMembersInjector's seven methods.
      return new IdentityComponentImpl2(this);
    }
  }
}
