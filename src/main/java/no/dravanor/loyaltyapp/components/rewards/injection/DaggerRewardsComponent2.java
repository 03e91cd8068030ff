/*
 * Assembles the object graph for the rewards screens. A Builder collects a RewardsActivityModule,
 * a ToolsModule and a RewardsComponent whose getters supply shared outside objects, and the
 * constructor wires every provider and members injector once in initialize. Providers for outside
 * objects read from the RewardsComponent on each get. The rest come from factories that take other
 * providers, so presenters and interactors are built on demand through these chains. Each inject
 * method hands its screen to a prebuilt members injector, so builder, both required setters and
 * build must run before any inject call.
 */
package no.dravanor.loyaltyapp.components.rewards.injection;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.tracker.events.ShopScreenTracker;
import h.a.a.a.b.a.navigation.DrawerDelegate;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivity;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetAllDataInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetAllDataInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.JoinProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.JoinProgramInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor_Factory;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivityMembersInjector;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivityMembersInjector;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusPresenter;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusPresenter_Factory;
import no.dravanor.loyaltyapp.components.rewards.injection.module.RewardsActivityModule;
import no.dravanor.loyaltyapp.components.rewards.injection.module.RewardsActivityModule_ProvideActivityFactory;
import no.dravanor.loyaltyapp.components.rewards.injection.module.RewardsRepositoryFactory;
import no.dravanor.loyaltyapp.components.rewards.injection.module.ToolsModule;
import no.dravanor.loyaltyapp.components.rewards.screens.PaginationPresenter;
import no.dravanor.loyaltyapp.components.rewards.screens.shop.RewardsScreenPresenter;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsNavigator;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsPresenterFactory2;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;
import no.dravanor.loyaltyapp.components.rewards.overview.OverviewFragment;
import no.dravanor.loyaltyapp.components.rewards.overview.OverviewFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.rewards.overview.OverviewPresenter;
import no.dravanor.loyaltyapp.components.rewards.overview.OverviewPresenterFactory;
import no.dravanor.loyaltyapp.components.rewards.presentation.reward.RewardFragment;
import no.dravanor.loyaltyapp.components.rewards.presentation.reward.RewardFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.rewards.screens.shop.RewardsScreenPresenterFactory;

import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;
import no.dravanor.loyaltyapp.components.rewards.shop.PresenterMembersInjector;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsShopFragment;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsPresenter;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsPresenterFactory;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelPreferencesFactory;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPrefs;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPrefsFactory;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPrefs;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPrefsFactory;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivityMembersInjector;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardPresenter;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardPresenterFactory;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardPurchasePresenter;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardPurchasePresenterFactory;

/**
 * All fields are assigned once in initialize, during construction, and are only read afterwards by
 * the inject methods.
 */
public final class DaggerRewardsComponent2 implements RewardsComponent2 {
  private MembersInjector<RewardToPurchaseActivity> rewardToPurchaseActivityInjector;

  private Provider<PurchaseRewardInteractor> purchaseRewardInteractorProvider;

  private Provider<RewardPurchasePresenter> rewardToPurchasePresenterProvider;

  private MembersInjector<PurchasedRewardActivity> purchasedRewardActivityInjector;

  private Provider<UseRewardInteractor> useRewardInteractorProvider;

  private Provider<PurchasedRewardPresenter> purchasedRewardPresenterProvider;

  private MembersInjector<RewardsActivity> rewardsActivityInjector;

  private MembersInjector<RewardFragment> rewardFragmentInjector;

  private Provider<RewardsScreenPresenter> rewardPresenterProvider;

  private MembersInjector<OverviewFragment> productCardActivityInjector;

  private Provider<OverviewPresenter> productCardPresenterProvider;

  private Provider<PaginationPresenter> rewardsFilterProvider;

  private MembersInjector<RewardsShopFragment> couponFragmentInjector;

  private Provider<RewardsPresenter> couponPresenterProvider;

  private MembersInjector<RewardsStatusActivity> rewardsStatusActivityInjector;

  private Provider<RewardsStatusPresenter> rewardsStatusPresenterProvider;

  /**
   * Supplies the AppCompatActivity taken from the RewardsActivityModule given to the builder.
   */
  private Provider<AppCompatActivity> activityProvider;

  private Provider<RewardsConfig> rewardsConfigProvider;

  /**
   * Built from toolsModule, the activity and the config, and passed to the injectors for
   * RewardsActivity, RewardToPurchaseActivity and PurchasedRewardActivity.
   */
  private Provider<DrawerDelegate> networkConfigProvider;

  private Provider<RewardsNavigator> rewardsPresenterProvider;

  private Provider<PostLogoutOperation> identityManagerProvider;

  private Provider<GetAllDataInteractor> getAllDataInteractorProvider;

  private Provider<JoinProgramInteractor> joinProgramInteractorProvider;

  private Provider<LeaveProgramInteractor> leaveProgramInteractorProvider;

  /**
   * Reads its ShopScreenTracker from the dependency component's getHttpClient, and feeds nearly
   * every presenter wired below.
   */
  private Provider<ShopScreenTracker> networkInfoProvider;

  private Provider<OnboardingPrefs> rewardsFormatterProvider;

  private Provider<GetStatusInteractor> getStatusInteractorProvider;

  private Provider<RewardsApiManager> rewardsApiManagerProvider;

  /**
   * Reads its RefreshTokenDelegate from the dependency component and is paired with
   * rewardsApiManagerProvider in every interactor factory.
   */
  private Provider<RefreshTokenDelegate> userSessionProvider;

  private Provider<LevelPreferences> imageLoaderProvider;

  private Provider<MaximumPointsPrefs> preferencesProvider;

  /**
   * Context taken from the dependency component, used only as the constructor input of the three
   * prefs factories.
   */
  private Provider<Context> contextProvider;

  /**
   * Reads its RewardsViewState from the dependency component's getRewardsRepository, and is shared
   * by most presenters and by the purchase interactor.
   */
  private Provider<RewardsViewState> rewardsRepositoryProvider;

  /**
   * Reads its DelayedEmitter from the dependency component's getRewardsStore, and is used by the
   * shop presenter and the purchased-reward presenter.
   */
  private Provider<DelayedEmitter> couponRepositoryProvider;

  /**
   * Private so the only way in is Builder.build, which has already rejected a missing module or
   * dependency component.
   */
  private DaggerRewardsComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives provider objects as they stand at that moment, so every provider
   * must be assigned before any line that passes it on; moving a line above one of its inputs
   * would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    // builder.rewardsModule is known to be non-null here because build throws when it is missing.
    this.activityProvider = RewardsActivityModule_ProvideActivityFactory.create(builder.rewardsModule);
    // The dependency component is copied into a field of this factory when initialize runs. Each
    // get then asks it again for the config, with no caching here.
    this.rewardsConfigProvider = new Factory<RewardsConfig>() {
      private final RewardsComponent dependencies = builder.dependencies;

      @Override
      public RewardsConfig get() {
        // A null config fails at once with a NullPointerException carrying this message, instead
        // of reaching a consumer as null.
        return Preconditions.checkNotNull(
            dependencies.getRewardsConfig(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Needs activityProvider and rewardsConfigProvider, both assigned just above.
    this.networkConfigProvider = RewardsRepositoryFactory.create(builder.toolsModule, activityProvider, rewardsConfigProvider);
    this.rewardsApiManagerProvider = new Factory<RewardsApiManager>() {
      private final RewardsComponent dependencies = builder.dependencies;

      @Override
      public RewardsApiManager get() {
        return Preconditions.checkNotNull(
            dependencies.getApiManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userSessionProvider = new Factory<RefreshTokenDelegate>() {
      private final RewardsComponent dependencies = builder.dependencies;

      @Override
      public RefreshTokenDelegate get() {
        return Preconditions.checkNotNull(
            dependencies.getRefreshTokenDelegate(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The get-all-data, join, leave, status and use interactors are all built from the same api
    // manager and user session providers.
    this.getAllDataInteractorProvider = GetAllDataInteractor_Factory.create(rewardsApiManagerProvider, userSessionProvider);
    this.joinProgramInteractorProvider = JoinProgramInteractor_Factory.create(rewardsApiManagerProvider, userSessionProvider);
    this.leaveProgramInteractorProvider = LeaveProgramInteractor_Factory.create(rewardsApiManagerProvider, userSessionProvider);
    // Reads its PostLogoutOperation from the dependency component's getAuthStore.
    this.identityManagerProvider = new Factory<PostLogoutOperation>() {
      private final RewardsComponent dependencies = builder.dependencies;

      @Override
      public PostLogoutOperation get() {
        return Preconditions.checkNotNull(
            dependencies.getAuthStore(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contextProvider = new Factory<Context>() {
      private final RewardsComponent dependencies = builder.dependencies;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            dependencies.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The no-op members injector means nothing is set on the prefs object after construction; its
    // only input is the context provider.
    this.preferencesProvider = MaximumPointsPrefsFactory.create(MembersInjectors.<MaximumPointsPrefs>noOp(), contextProvider);
    this.rewardsRepositoryProvider = new Factory<RewardsViewState>() {
      private final RewardsComponent dependencies = builder.dependencies;

      @Override
      public RewardsViewState get() {
        return Preconditions.checkNotNull(
            dependencies.getRewardsRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getStatusInteractorProvider = GetStatusInteractor_Factory.create(rewardsApiManagerProvider, userSessionProvider);
    // Same pattern as preferencesProvider: an OnboardingPrefs built from the context alone.
    this.rewardsFormatterProvider = OnboardingPrefsFactory.create(MembersInjectors.<OnboardingPrefs>noOp(), contextProvider);
    this.networkInfoProvider = new Factory<ShopScreenTracker>() {
      private final RewardsComponent dependencies = builder.dependencies;

      @Override
      public ShopScreenTracker get() {
        return Preconditions.checkNotNull(
            dependencies.getHttpClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Takes ten providers, so it has to come after networkInfoProvider, the last of its inputs to
    // be assigned.
    this.rewardsPresenterProvider = RewardsPresenterFactory2.create(getAllDataInteractorProvider, joinProgramInteractorProvider, leaveProgramInteractorProvider, identityManagerProvider, preferencesProvider, rewardsRepositoryProvider, getStatusInteractorProvider, rewardsFormatterProvider, networkInfoProvider, rewardsConfigProvider);
    // The rewards activity gets the DrawerDelegate provider and the navigator provider built just
    // above.
    this.rewardsActivityInjector = RewardsActivityMembersInjector.create(networkConfigProvider, rewardsPresenterProvider);
    // A third context-only prefs object, needed only by the overview presenter on the next line.
    this.imageLoaderProvider = LevelPreferencesFactory.create(MembersInjectors.<LevelPreferences>noOp(), contextProvider);
    // The overview presenter combines the view state, all three prefs objects, the tracker and the
    // config.
    this.productCardPresenterProvider = OverviewPresenterFactory.create(rewardsRepositoryProvider, rewardsFormatterProvider, preferencesProvider, imageLoaderProvider, networkInfoProvider, rewardsConfigProvider);
    this.productCardActivityInjector = OverviewFragmentMembersInjector.create(productCardPresenterProvider, rewardsConfigProvider);
    // This presenter needs only the view state and the tracker.
    this.rewardPresenterProvider = RewardsScreenPresenterFactory.create(rewardsRepositoryProvider, networkInfoProvider);
    // Written with its full package because the imported RewardsPresenterFactory is the shop one,
    // and both classes share that simple name.
    this.rewardsFilterProvider = no.dravanor.loyaltyapp.components.rewards.screens.RewardsPresenterFactory.create(getStatusInteractorProvider, rewardsRepositoryProvider);
    // The reward fragment receives two presenter providers: the screen presenter and the
    // pagination presenter from the previous line.
    this.rewardFragmentInjector = RewardFragment_MembersInjector.create(rewardPresenterProvider, rewardsFilterProvider);
    // Assigned here because the shop presenter and the purchased-reward presenter below both need
    // it.
    this.couponRepositoryProvider = new Factory<DelayedEmitter>() {
      private final RewardsComponent dependencies = builder.dependencies;

      @Override
      public DelayedEmitter get() {
        return Preconditions.checkNotNull(
            dependencies.getRewardsStore(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // This is the shop RewardsPresenterFactory imported at the top, not the screens one used
    // earlier.
    this.couponPresenterProvider = RewardsPresenterFactory.create(rewardsRepositoryProvider, couponRepositoryProvider, networkInfoProvider);
    this.couponFragmentInjector = PresenterMembersInjector.create(couponPresenterProvider, rewardsConfigProvider);
    // Also takes getAllDataInteractorProvider, so it must follow that assignment.
    this.purchaseRewardInteractorProvider = PurchaseRewardInteractor_Factory.create(rewardsApiManagerProvider, userSessionProvider, getAllDataInteractorProvider, rewardsRepositoryProvider);
    // Feeds the RewardToPurchaseActivity injector on the next line, together with the
    // DrawerDelegate and config providers.
    this.rewardToPurchasePresenterProvider = RewardPurchasePresenterFactory.create(purchaseRewardInteractorProvider, identityManagerProvider, networkInfoProvider, rewardsConfigProvider);
    this.rewardToPurchaseActivityInjector = RewardToPurchaseActivity_MembersInjector.create(networkConfigProvider, rewardsConfigProvider, rewardToPurchasePresenterProvider);
    // Built only for the purchased-reward presenter on the next line.
    this.useRewardInteractorProvider = UseRewardInteractor_Factory.create(rewardsApiManagerProvider, userSessionProvider);
    // Combines the auth store, the view state, the use-reward interactor, the rewards store and
    // the tracker.
    this.purchasedRewardPresenterProvider = PurchasedRewardPresenterFactory.create(identityManagerProvider, rewardsRepositoryProvider, useRewardInteractorProvider, couponRepositoryProvider, networkInfoProvider);
    this.purchasedRewardActivityInjector = PurchasedRewardActivityMembersInjector.create(networkConfigProvider, purchasedRewardPresenterProvider);
    // Uses seven providers, including the leave interactor and two of the prefs objects.
    this.rewardsStatusPresenterProvider = RewardsStatusPresenter_Factory.create(getStatusInteractorProvider, identityManagerProvider, preferencesProvider, leaveProgramInteractorProvider, rewardsRepositoryProvider, rewardsFormatterProvider, networkInfoProvider);
    // The status activity receives only its presenter provider, with no DrawerDelegate.
    this.rewardsStatusActivityInjector = RewardsStatusActivityMembersInjector.create(rewardsStatusPresenterProvider);
  }

  /**
   * Every inject method works the same way: it passes the target to the injector built in
   * initialize, which sets the target's fields from the matching providers.
   */
  @Override
  public void injectPurchasedRewardActivity(PurchasedRewardActivity target) {
    purchasedRewardActivityInjector.injectMembers(target);
  }

  @Override
  public void injectRewardToPurchaseActivity(RewardToPurchaseActivity target) {
    rewardToPurchaseActivityInjector.injectMembers(target);
  }

  /**
   * Routed to couponFragmentInjector, which holds the shop presenter and config providers.
   */
  @Override
  public void injectCouponFragment(RewardsShopFragment target) {
    couponFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectRewardsActivity(RewardsActivity target) {
    rewardsActivityInjector.injectMembers(target);
  }

  /**
   * Routed to productCardActivityInjector, which holds the overview presenter and config
   * providers.
   */
  @Override
  public void injectProductCard(OverviewFragment target) {
    productCardActivityInjector.injectMembers(target);
  }

  @Override
  public void injectRewardsStatusActivity(RewardsStatusActivity target) {
    rewardsStatusActivityInjector.injectMembers(target);
  }

  @Override
  public void injectRewardFragment(RewardFragment target) {
    rewardFragmentInjector.injectMembers(target);
  }

  /**
   * Collects the three inputs that initialize reads: the activity module, the tools module and the
   * dependency component.
   */
  public static final class Builder {
    private RewardsActivityModule rewardsModule;

    /**
     * Has no setter, so build always puts a default ToolsModule here.
     */
    private ToolsModule toolsModule;

    private RewardsComponent dependencies;

    private Builder() {
    }

    /**
     * A null argument throws a NullPointerException right away, so the field is either unset or
     * non-null.
     */
    public Builder setRewardsModule(RewardsActivityModule rewardsModule) {
      this.rewardsModule = Preconditions.checkNotNull(rewardsModule);
      return this;
    }

    /**
     * Same null rule as setRewardsModule; this component is where every outside object comes from.
     */
    public Builder setDependencies(RewardsComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either required input was never set.
     * For example, setting only the dependency component fails on the module check first.
     */
    public RewardsComponent2 build() {
      if (rewardsModule == null) {
        throw new IllegalStateException(RewardsActivityModule.class.getCanonicalName() + " must be set");
      }
      // Without this default, RewardsRepositoryFactory.create would receive a null module.
      if (toolsModule == null) {
        this.toolsModule = new ToolsModule();
      }
      if (dependencies == null) {
        throw new IllegalStateException(RewardsComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRewardsComponent2(this);
    }
  }
}
