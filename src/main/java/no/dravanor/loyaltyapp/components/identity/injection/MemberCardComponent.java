/*
 * Builds a smaller Dagger graph for the member card and member card QR code screens from an
 * ActivityModule, an IdentityCore and two modules that build() always creates itself. initialize
 * first wraps the IdentityCore values it needs in anonymous Factory adapters that reject null,
 * then builds the navigator and ActivityAuthenticator providers shared by both activity injectors,
 * and finally the two presenter providers. Public methods either return MemberCardPresenter via
 * get() or run one of the two members injectors on an activity passed in.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import androidx.appcompat.app.AppCompatActivity;

import h.a.a.a.b.a.navigation.DrawerDelegate;
import app.tracker.events.AccountTracker;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.di.AppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di.IdentityNavigationModule;
import no.dravanor.loyaltyapp.components.identity.di.MemberCardModule;
import no.dravanor.loyaltyapp.components.identity.di.ProvideMemberCardFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideMemberCardQrCodeFactory;
import no.dravanor.loyaltyapp.components.identity.di.ProvideNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.RepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;

/**
 * Component for the member card screens. It reuses the IdentityCore accessors formConfig(), authManager() and accountTracker()
 * through its own adapters, so instances are not shared with IdentityComponent unless IdentityCore
 * returns the same objects.
 */
public final class MemberCardComponent implements MemberCardMembersInjector {
  private Provider<AppCompatActivity> appCompatActivity;

  /**
   * DrawerDelegate provider shared by the MemberCardActivity and MemberCardQrCodeActivity
   * injectors.
   */
  private Provider<DrawerDelegate> resourceProvider;

  /**
   * ActivityAuthenticator provider from RepositoryFactory; both activity injectors receive it.
   */
  private Provider<ActivityAuthenticator> memberCardRepository;

  private MembersInjector<MemberCardActivity> memberCardInjector;

  private Provider<MemberCardPresenter> memberCardFacade;

  private Provider<AuthManager> identityConfig;

  private Provider<AccountTracker> stringProvider;

  private Provider<MemberCardQrCodePresenter> qrCodePresenter;

  private MembersInjector<MemberCardQrCodeActivity> qrCodeInjector;
  /**
   * FormConfig adapter feeding resourceProvider, memberCardRepository, both injectors and
   * qrCodePresenter, so it is assigned first after appCompatActivity.
   */
  private Provider<FormConfig> identityService;

  private MemberCardComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Assignment order follows dependencies: identityService before resourceProvider and
   * memberCardRepository, and qrCodePresenter before qrCodeInjector, because create receives the
   * field values current at the call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appCompatActivity = AppCompatActivityFactory.create(builder.identityModule);
    this.identityService = new Factory<FormConfig>() {
      private final IdentityCore identityDependencies = builder.dependencies;
      @Override
      public FormConfig get() {
        return Preconditions.checkNotNull(identityDependencies.formConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // memberCardModule is an IdentityNavigationModule, passed to the same ProvideNavigatorFactory
    // that IdentityComponent uses with its own module instance.
    this.resourceProvider = ProvideNavigatorFactory.create(builder.memberCardModule, appCompatActivity, identityService);
    this.memberCardRepository = RepositoryFactory.create(builder.identityModule, identityService);
    this.memberCardInjector = MemberCardActivity_MembersInjector.create(resourceProvider, memberCardRepository, identityService);

    this.identityConfig = new Factory<AuthManager>() {
      private final IdentityCore identityDependencies = builder.dependencies;
      @Override
      public AuthManager get() {
        return Preconditions.checkNotNull(identityDependencies.authManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringProvider = new Factory<AccountTracker>() {
      private final IdentityCore identityDependencies = builder.dependencies;
      @Override
      public AccountTracker get() {
        return Preconditions.checkNotNull(identityDependencies.accountTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The MemberCardModule (qrCodeModule) builds both presenters; this one also needs the
    // FormConfig adapter.
    this.qrCodePresenter = ProvideMemberCardQrCodeFactory.create(builder.qrCodeModule, identityConfig, stringProvider, identityService);
    this.qrCodeInjector = MemberCardQrCodeActivityMembersInjector.create(resourceProvider, memberCardRepository, qrCodePresenter, identityService);
    // Built last because nothing else depends on it; only getMemberCardPresenter reads it.
    this.memberCardFacade = ProvideMemberCardFactory.create(builder.qrCodeModule, identityConfig, stringProvider);
  }

  @Override
  public MemberCardPresenter getMemberCardPresenter() {
    return memberCardFacade.get();
  }

  @Override
  public void injectMemberCard(MemberCardActivity activity) {
    memberCardInjector.injectMembers(activity);
  }

  @Override
  public void injectMemberCardQrCode(MemberCardQrCodeActivity activity) {
    qrCodeInjector.injectMembers(activity);
  }

  /**
   * Only the ActivityModule and IdentityCore can be set; build() supplies the
   * IdentityNavigationModule and MemberCardModule itself.
   */
  public static final class Builder {
    private ActivityModule identityModule;
    private IdentityNavigationModule memberCardModule;
    private MemberCardModule qrCodeModule;
    private IdentityCore dependencies;

    private Builder() {
    }


    public Builder setIdentityModule(ActivityModule identityModule) {
      this.identityModule = Preconditions.checkNotNull(identityModule);
      return this;
    }


    public Builder setDependencies(IdentityCore dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }


    /**
     * The ActivityModule check runs before the defaults and the IdentityCore check. For example,
     * with neither value set, the IllegalStateException names ActivityModule and no default module
     * is created.
     */
    public MemberCardMembersInjector build() {
      if (identityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (memberCardModule == null) {
        this.memberCardModule = new IdentityNavigationModule();
      }
      if (qrCodeModule == null) {
        this.qrCodeModule = new MemberCardModule();
      }
      if (dependencies == null) {
        throw new IllegalStateException(IdentityCore.class.getCanonicalName() + " must be set");
      }
      return new MemberCardComponent(this);
    }
  }
}
