/*
 * Assembles the object graph for the identity screens. A Builder collects an ActivityModule and an
 * IdentityCore, and fills in three other modules with new default instances. The constructor's
 * initialize step then turns these into a web of Dagger Provider and MembersInjector objects.
 * Values owned by IdentityCore enter the graph through small Factory wrappers that refuse null,
 * and every other binding comes from a module factory that takes earlier providers as inputs.
 * Callers then either request a presenter or contract through a getter, which calls get() on the
 * matching provider, or pass in an activity or fragment to have its members filled by the stored
 * injector.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.FirstPageFragment;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.FirstPageFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateFragment;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.di.RepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.di.AppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.ConsentStepContractFactory;
import no.dravanor.loyaltyapp.components.identity.di.ContextClientFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityModule2;
import no.dravanor.loyaltyapp.components.identity.di.IdentityNavigationModule;
import no.dravanor.loyaltyapp.components.identity.di.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di.RegistrationFactory;
import no.dravanor.loyaltyapp.components.identity.di.OptionIndexResolverFactory;
import no.dravanor.loyaltyapp.components.identity.di.ParkingFactory;
import no.dravanor.loyaltyapp.components.identity.di.ActivityFactory2;
import no.dravanor.loyaltyapp.components.identity.di.ContextServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.SessionRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileFactory2;
import no.dravanor.loyaltyapp.components.identity.di.ProfileScreenFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di.FormBuilderFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di.ForcedProfileUpdateFactory;
import no.dravanor.loyaltyapp.components.identity.di.SessionManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.ReceiptManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di.ResourceModule;
import no.dravanor.loyaltyapp.components.identity.di.ValidationErrorMapperFactory;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.parking.LicensePlatesPresenter;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivity;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.parking.licenseplates.LicensePlatesContract;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.presenters.ProfileUpdateInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.presenters.ProfileUpdateInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.presenters.ProfileUpdateInterestsFragmentInjector;
import no.dravanor.loyaltyapp.components.identity.profile.ConsentStepContract;
import no.dravanor.loyaltyapp.components.identity.profile.PersonalDetailsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.PersonalDetailsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileViewConsumer;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileInterestsFragmentInjector;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfilePropertyFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfilePropertyFragmentInjector;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profileform.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import org.greenrobot.eventbus.EventBus;
import app.tracker.events.AccountTracker;
import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;

/**
 * Implements ProfileMembersInjector with one provider or injector field per binding. Every field
 * is set once, in initialize, and is only read by the interface methods afterwards. Several field
 * names differ from the type they supply (identityComponentProvider yields FormConfig,
 * networkClientProvider yields AccountTracker), so go by the generic type when tracing a
 * dependency.
 */
public final class IdentityComponentImpl implements ProfileMembersInjector {
  /**
   * Supplies FormConfig straight from IdentityCore. It is the most widely shared input here,
   * passed to many of the module factories and injectors below, including the forced profile
   * update presenter.
   */
  private Provider<FormConfig> identityComponentProvider;

  private Provider<ActivityAuthenticator> settingsHolderProvider;

  private Provider<AppCompatActivity> activityProvider;

  private Provider<DrawerDelegate> profileStateProvider;

  private Provider<Activity> activityContextProvider;

  private Provider<ProfileFragmentNavigator> profileSharedProvider;

  private Provider<Context> contextProvider;

  private Provider<ThrowableMessageProvider> eventStoreProvider;

  /**
   * Injectors are held as fields and reused for every inject call. Each one applies the providers
   * it was created with to the target's members.
   */
  private MembersInjector<ProfileActivity> profileActivityInjector;

  private Provider<LicensePlatesContract> parkingAccessProvider;

  private Provider<CustomFieldsView> profileSessionProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<LicensePlatesPresenter> parkingHelperProvider;

  private MembersInjector<ParkingActivity> parkingActivityInjector;

  private Provider<FormNavigator> profileRemoteProvider;

  private Provider<FormBuilder> profileClientProvider;

  private MembersInjector<PersonalDetailsFragment> profileListInjector;

  /**
   * TextTransformer from IdentityCore. It feeds both interests fragment injectors, the property
   * and profile update interests injectors, syncProvider and the forced update presenter.
   */
  private Provider<TextTransformer> sessionStoreProvider;

  private MembersInjector<ProfileInterestsFragment> profileCardInjector;

  private MembersInjector<no.dravanor.loyaltyapp.components.identity.presenters.ProfileInterestsFragment> presenterInjector;

  private MembersInjector<FirstPageFragment> forcedUpdateInjector;

  private Provider<ProfileFormBuilder> profileFormBuilderProvider;

  private Provider<OptionIndexResolver> profileNavProvider;

  private Provider<PropertyFormBuilder> syncProvider;

  private Provider<ProfileFormLoader> syncStoreProvider;

  private MembersInjector<ProfileUpdateFragment> forcedUpdateMembersInjector;

  private MembersInjector<ProfileUpdateInterestsFragment> presenterMembersInjector;

  private MembersInjector<ProfilePropertyFragment> profileFragmentInjector;

  private Provider<ProfileView> profileSettingsProvider;

  private Provider<AccountTracker> networkClientProvider;

  private Provider<AuthManager> identityServiceProvider;

  private Provider<ProfileSyncRequest> profileApiProvider;

  private Provider<ProfileRefreshRequest> profileStoreProvider;

  private Provider<ConsentStepContract> consentStepProvider;

  private Provider<PersonalDetailsView> profileHelperProvider;

  private Provider<ProfileViewConsumer> profileFormConfigProvider;

  /**
   * Built from moduleV alone. Shared by the profile presenter and the forced profile update
   * presenter.
   */
  private Provider<ValidationErrorMapper> validationErrorMapperProvider;

  private Provider<TermsView> termsViewProvider;

  private Provider<ProfilePresenter2> profilePresenterProvider;

  private Provider<DetailsSelectionView> detailsSelectionProvider;

  private Provider<InterestsModel> interestsModelProvider;

  private Provider<InterestsApi> interestsApiProvider;

  private Provider<InterestsPresenter> interestsPresenterProvider;

  private Provider<ProfileUpdateInterestsPresenter> interestsModelImplProvider;

  private Provider<ProfileSubmitView> profileSubmitProvider;

  private Provider<ProfileUpdateChecker> profileUpdateCheckerProvider;

  private Provider<ProfileUpdatePresenter> profileUpdatePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the two required
   * inputs and filled in the default modules.
   */
  private IdentityComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. Returns an empty Builder, which must receive
   * activityModule and identityCore before build() succeeds.
   */
  public static Builder getInitialState() {
    return new Builder();
  }

  /**
   * Creates every provider and injector in dependency order. Each create call receives the
   * provider field values as they are at that moment, so a provider must be assigned before any
   * line that passes it on. Moving a line above its inputs would hand a null provider to the
   * factory. For example, syncStoreProvider needs profileFormBuilderProvider and syncProvider, and
   * syncProvider needs sessionStoreProvider and profileNavProvider, so all four must be assigned
   * ahead of it.
   */
  private void initialize(final Builder builder) {
    // Wraps IdentityCore.formConfig() as a Provider. The core reference is captured from the
    // builder when the wrapper is made, and formConfig() is called again on every get(). Each
    // anonymous Factory block below follows the same pattern for its own IdentityCore method.
    this.identityComponentProvider = new Factory<FormConfig>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public FormConfig get() {
        FormConfig formConfig =
            core.formConfig();
        // A null from IdentityCore becomes a NullPointerException at lookup time. A missing value
        // therefore fails on the first get() rather than later inside whatever object consumed it.
        if (formConfig == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return formConfig;
      }
    };
    // Bindings that take builder.activityModule, navigationModule, moduleV or resourceModule are
    // given the module instances chosen in build(). Those same instances are shared by every
    // factory created here.
    this.settingsHolderProvider = RepositoryFactory.create(builder.activityModule, identityComponentProvider);
    this.activityProvider = AppCompatActivityFactory.create(builder.activityModule);
    // Combines the AppCompatActivity from the activity module with FormConfig to supply the
    // DrawerDelegate. The profile activity injector and the parking activity injector both receive
    // it.
    this.profileStateProvider = ProvideNavigatorFactory.create(builder.navigationModule, activityProvider, identityComponentProvider);
    this.activityContextProvider = ActivityFactory.create(builder.activityModule);
    this.profileSharedProvider = ProfileScreenFactory.create(builder.moduleV, activityContextProvider);
    // Context comes from IdentityCore, not from the activity module, which supplies its own
    // Activity and AppCompatActivity providers above.
    this.contextProvider = new Factory<Context>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public Context get() {
        Context context =
            core.context();
        if (context == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return context;
      }
    };
    // ThrowableMessageProvider depends on both FormConfig and the core Context. It is shared by
    // the profile activity, personal details, both interests fragments, property, profile update
    // and profile update interests injectors.
    this.eventStoreProvider = ContextClientFactory.create(builder.activityModule, identityComponentProvider, contextProvider);
    // ProfileActivity receives the authenticator, drawer delegate, fragment navigator, message
    // provider and FormConfig, in that argument order.
    this.profileActivityInjector = ProfileActivityMembersInjector.create(settingsHolderProvider, profileStateProvider, profileSharedProvider, eventStoreProvider, identityComponentProvider);
    this.parkingAccessProvider = new Factory<LicensePlatesContract>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public LicensePlatesContract get() {
        LicensePlatesContract licensePlatesContract =
            core.parkingAccess();
        if (licensePlatesContract == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return licensePlatesContract;
      }
    };
    this.profileSessionProvider = new Factory<CustomFieldsView>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public CustomFieldsView get() {
        CustomFieldsView customFieldsView =
            core.customFields();
        if (customFieldsView == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return customFieldsView;
      }
    };
    this.eventBusProvider = new Factory<EventBus>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public EventBus get() {
        EventBus eventBus =
            core.eventBus();
        if (eventBus == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return eventBus;
      }
    };
    // The parking presenter provider draws on moduleV plus four IdentityCore values: the parking
    // contract, FormConfig, custom fields and EventBus. The ParkingActivity injector on the next
    // line pairs it with the shared DrawerDelegate.
    this.parkingHelperProvider = ParkingFactory.create(builder.moduleV, parkingAccessProvider, identityComponentProvider, profileSessionProvider, eventBusProvider);
    this.parkingActivityInjector = ParkingActivity_MembersInjector.create(profileStateProvider, parkingHelperProvider);
    this.profileRemoteProvider = ContextServiceFactory.create(builder.resourceModule, contextProvider);
    this.profileClientProvider = FormBuilderFactory.create(builder.resourceModule, identityComponentProvider);
    // PersonalDetailsFragment gets the FormNavigator and FormBuilder built from resourceModule,
    // along with the shared message provider and FormConfig.
    this.profileListInjector = PersonalDetailsFragmentMembersInjector.create(profileRemoteProvider, profileClientProvider, eventStoreProvider, identityComponentProvider);
    this.sessionStoreProvider = new Factory<TextTransformer>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public TextTransformer get() {
        TextTransformer textTransformer =
            core.textTransformer();
        if (textTransformer == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return textTransformer;
      }
    };
    // Two different classes named ProfileInterestsFragment exist: this injector serves the
    // profile.ui one and the next serves the presenters one. Both take the same two providers but
    // in opposite argument order, each matching its own injector's create signature.
    this.profileCardInjector = ProfileInterestsFragmentInjector.create(eventStoreProvider, sessionStoreProvider);
    this.presenterInjector = no.dravanor.loyaltyapp.components.identity.presenters.ProfileInterestsFragmentInjector.create(sessionStoreProvider, eventStoreProvider);
    // FirstPageFragment needs only the EventBus.
    this.forcedUpdateInjector = FirstPageFragmentMembersInjector.create(eventBusProvider);
    this.profileFormBuilderProvider = ActivityFactory2.create(builder.moduleV, activityContextProvider);
    this.profileNavProvider = OptionIndexResolverFactory.create(builder.moduleV);
    this.syncProvider = SessionManagerFactory.create(builder.moduleV, sessionStoreProvider, profileNavProvider, identityComponentProvider);
    this.syncStoreProvider = SessionRepositoryFactory.create(builder.moduleV, profileFormBuilderProvider, syncProvider, identityComponentProvider);
    // ProfileUpdateFragment takes six providers. The last is syncStoreProvider, so this injector
    // can only be built after the ProfileFormLoader chain directly above.
    this.forcedUpdateMembersInjector = ProfileUpdateFragment_MembersInjector.create(eventBusProvider, profileRemoteProvider, profileClientProvider, eventStoreProvider, identityComponentProvider, syncStoreProvider);
    this.presenterMembersInjector = ProfileUpdateInterestsFragmentInjector.create(eventStoreProvider, sessionStoreProvider);
    this.profileFragmentInjector = ProfilePropertyFragmentInjector.create(eventStoreProvider, sessionStoreProvider);
    // ProfileView built from moduleV and FormConfig. It is later reused as an input for the
    // consent step contract, the profile presenter and the interests presenter.
    this.profileSettingsProvider = ProfileFactory.create(builder.moduleV, identityComponentProvider);
    this.networkClientProvider = new Factory<AccountTracker>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public AccountTracker get() {
        AccountTracker accountTracker =
            core.accountTracker();
        if (accountTracker == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return accountTracker;
      }
    };
    this.identityServiceProvider = new Factory<AuthManager>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public AuthManager get() {
        AuthManager authManager =
            core.authManager();
        if (authManager == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return authManager;
      }
    };
    this.profileApiProvider = new Factory<ProfileSyncRequest>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public ProfileSyncRequest get() {
        ProfileSyncRequest profileSyncRequest =
            core.profileSync();
        if (profileSyncRequest == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return profileSyncRequest;
      }
    };
    this.profileStoreProvider = new Factory<ProfileRefreshRequest>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public ProfileRefreshRequest get() {
        ProfileRefreshRequest refreshRequest =
            core.profileRefresh();
        if (refreshRequest == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return refreshRequest;
      }
    };
    // ConsentStepContract is the widest consumer of IdentityCore wrappers. AccountTracker,
    // AuthManager, ProfileSyncRequest and ProfileRefreshRequest are all created just above it so
    // that they exist when it is built.
    this.consentStepProvider = ConsentStepContractFactory.create(builder.moduleV, profileSettingsProvider, eventBusProvider, networkClientProvider, identityServiceProvider, profileApiProvider, identityComponentProvider, profileStoreProvider);
    this.profileHelperProvider = new Factory<PersonalDetailsView>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public PersonalDetailsView get() {
        PersonalDetailsView personalDetailsView =
            core.personalDetailsView();
        if (personalDetailsView == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return personalDetailsView;
      }
    };
    this.profileFormConfigProvider = ProfileServiceFactory.create(builder.moduleV, identityComponentProvider);
    this.validationErrorMapperProvider = ValidationErrorMapperFactory.create(builder.moduleV);
    this.termsViewProvider = new Factory<TermsView>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public TermsView get() {
        TermsView termsView =
            core.termsView();
        if (termsView == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return termsView;
      }
    };
    // ProfilePresenter2 takes nine providers. Its syncStoreProvider is the same ProfileFormLoader
    // provider given to ProfileUpdateFragment, and termsViewProvider must already be set, which is
    // why the TermsView wrapper precedes this line.
    this.profilePresenterProvider = ProfileFactory2.create(builder.moduleV, profileHelperProvider, profileFormConfigProvider, eventBusProvider, networkClientProvider, validationErrorMapperProvider, syncStoreProvider, profileSettingsProvider, termsViewProvider);
    this.detailsSelectionProvider = RegistrationFactory.create(builder.moduleV, profileSessionProvider, eventBusProvider);
    this.interestsModelProvider = new Factory<InterestsModel>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public InterestsModel get() {
        InterestsModel interestsModel =
            core.interestsModel();
        if (interestsModel == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return interestsModel;
      }
    };
    this.interestsApiProvider = new Factory<InterestsApi>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public InterestsApi get() {
        InterestsApi interestsApi =
            core.interestsApi();
        if (interestsApi == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return interestsApi;
      }
    };
    // InterestsPresenter and ProfileUpdateInterestsPresenter share the InterestsModel,
    // InterestsApi and EventBus providers. Only InterestsPresenter also takes ProfileView.
    this.interestsPresenterProvider = ReceiptManagerFactory.create(builder.moduleV, interestsModelProvider, interestsApiProvider, eventBusProvider, profileSettingsProvider);
    this.interestsModelImplProvider = PresenterFactory.create(builder.moduleV, interestsModelProvider, interestsApiProvider, eventBusProvider);
    this.profileSubmitProvider = new Factory<ProfileSubmitView>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public ProfileSubmitView get() {
        ProfileSubmitView profileSubmitView =
            core.profileSubmit();
        if (profileSubmitView == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return profileSubmitView;
      }
    };
    this.profileUpdateCheckerProvider = new Factory<ProfileUpdateChecker>() {
      private final IdentityCore core = builder.identityCore;

      @Override
      public ProfileUpdateChecker get() {
        ProfileUpdateChecker profileUpdateChecker =
            core.profileUpdateChecker();
        if (profileUpdateChecker == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return profileUpdateChecker;
      }
    };
    // The forced profile update presenter is the last binding because it consumes providers from
    // across the method. These include EventBus, ProfileSyncRequest, AuthManager, TextTransformer,
    // ValidationErrorMapper, ProfileSubmitView, AccountTracker, ProfileUpdateChecker and
    // FormConfig.
    this.profileUpdatePresenterProvider = ForcedProfileUpdateFactory.create(builder.moduleV, eventBusProvider, profileApiProvider, identityServiceProvider, sessionStoreProvider, validationErrorMapperProvider, profileSubmitProvider, networkClientProvider, profileUpdateCheckerProvider, identityComponentProvider);
  }

  /**
   * Each getter calls get() on its provider on every call. Whether a caller sees a fresh or reused
   * object is therefore decided by the provider, not here.
   */
  @Override
  public ConsentStepContract builder() {
    return consentStepProvider.get();
  }

  @Override
  public DetailsSelectionView getFormatter() {
    return detailsSelectionProvider.get();
  }

  @Override
  public InterestsPresenter getDefaultValue() {
    return interestsPresenterProvider.get();
  }

  @Override
  public ProfilePresenter2 getHint() {
    return profilePresenterProvider.get();
  }

  /**
   * Each inject method hands the target to the injector stored for its type. That injector assigns
   * the target's members from the providers captured in initialize.
   */
  @Override
  public void injectProfile(ProfileActivity profileActivity) {
    profileActivityInjector.injectMembers(profileActivity);
  }

  @Override
  public ProfileUpdateInterestsPresenter getLocale() {
    return interestsModelImplProvider.get();
  }

  /**
   * Targets the presenters-package ProfileInterestsFragment through presenterInjector. The
   * profile.ui fragment with the same simple name goes through profileCardInjector instead.
   */
  @Override
  public void injectInterestsErrorHandler(no.dravanor.loyaltyapp.components.identity.presenters.ProfileInterestsFragment interestsFragmentView) {
    presenterInjector.injectMembers(interestsFragmentView);
  }

  @Override
  public void injectProfileInterests(ProfileInterestsFragment profileInterestsFragment) {
    profileCardInjector.injectMembers(profileInterestsFragment);
  }

  @Override
  public void injectParking(ParkingActivity parkingActivity) {
    parkingActivityInjector.injectMembers(parkingActivity);
  }

  @Override
  public ProfileUpdatePresenter getAllowedValues() {
    return profileUpdatePresenterProvider.get();
  }

  @Override
  public void injectPersonalDetails(PersonalDetailsFragment personalDetailsFragment) {
    profileListInjector.injectMembers(personalDetailsFragment);
  }

  @Override
  public void injectSkipInterestsHandler(
      ProfileUpdateInterestsFragment skipInterestsFragment) {
    presenterMembersInjector.injectMembers(skipInterestsFragment);
  }

  @Override
  public void injectForcedUpdate(FirstPageFragment firstPageFragment) {
    forcedUpdateInjector.injectMembers(firstPageFragment);
  }

  /**
   * Uses a no-op injector, so ProfileUpdateActivity gets no members assigned by this call.
   */
  @Override
  public void injectProfileUpdate(ProfileUpdateActivity profileUpdateActivity) {
    MembersInjectors.noOp().injectMembers(profileUpdateActivity);
  }

  @Override
  public void injectProfileProperty(ProfilePropertyFragment profilePropertyFragment) {
    profileFragmentInjector.injectMembers(profilePropertyFragment);
  }

  @Override
  public void injectProfileUpdateFragment(
      ProfileUpdateFragment profileUpdateFragment) {
    forcedUpdateMembersInjector.injectMembers(profileUpdateFragment);
  }

  /**
   * Collects the modules for the component. Only activityModule and identityCore have setters, so
   * navigationModule, moduleV and resourceModule stay null until build() fills them with new
   * default instances.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private IdentityNavigationModule navigationModule;

    private IdentityModule2 moduleV;

    private ResourceModule resourceModule;

    private IdentityCore identityCore;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull makes a null argument fail here with a NullPointerException,
     * rather than surfacing later in build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder identityCore(IdentityCore identityCore) {
      this.identityCore = Preconditions.checkNotNull(identityCore);
      return this;
    }

    /**
     * Validates and completes the module set, then creates the component. Checks run in this
     * order: activityModule, then the three defaults, then identityCore. For example, a builder
     * with neither required value set fails with the ActivityModule message. One with only
     * activityModule set receives default navigation, moduleV and resource modules and then fails
     * with the IdentityCore message.
     */
    public ProfileMembersInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are stored on the builder itself, so calling build() twice on one builder gives
      // both components the same module instances.
      if (navigationModule == null) {
        this.navigationModule = new IdentityNavigationModule();
      }
      if (moduleV == null) {
        this.moduleV = new IdentityModule2();
      }
      if (resourceModule == null) {
        this.resourceModule = new ResourceModule();
      }
      if (identityCore == null) {
        throw new IllegalStateException(
            IdentityCore.class.getCanonicalName() + " must be set");
      }
      // Passes the builder to initialize, which reads its fields while wiring. Each wrapper
      // captures identityCore when it is made, so replacing the core on the builder afterwards
      // does not reach providers already created.
      return new IdentityComponentImpl(this);
    }
  }
}
