/*
 * Builds a ConsentStepContract on demand by calling IdentityModule2.createProfileScreen with seven
 * dependencies, each taken from its own Provider. The factory keeps no built instance, so every
 * get() call resolves all seven providers again and invokes the module method anew. Whether those
 * dependencies are shared or fresh depends on how each Provider is bound, not on this class. A
 * null from the module becomes a NullPointerException instead of being handed to the caller.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.ConsentStepContract;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import org.greenrobot.eventbus.EventBus;

public final class ConsentStepContractFactory implements Factory<ConsentStepContract> {
  /**
   * Module whose createProfileScreen method does the actual construction; the same instance is
   * kept for the factory's lifetime and reused on every get().
   */
  private final IdentityModule2 module;

  private final Provider<ProfileView> profileViewProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AccountTracker> accountTrackerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ProfileSyncRequest> profileSyncRequestProvider;

  private final Provider<FormConfig> formConfigProvider;

  private final Provider<ProfileRefreshRequest> profileRefreshRequestProvider;

  /**
   * Only stores the references and does not check them for null, so a null module or provider
   * shows up as a NullPointerException on the first get(), not here.
   */
  public ConsentStepContractFactory(
      IdentityModule2 module,
      Provider<ProfileView> profileViewProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountTracker> accountTrackerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ProfileSyncRequest> profileSyncRequestProvider,
      Provider<FormConfig> formConfigProvider,
      Provider<ProfileRefreshRequest> profileRefreshRequestProvider) {
    this.module = module;
    this.profileViewProvider = profileViewProvider;
    this.eventBusProvider = eventBusProvider;
    this.accountTrackerProvider = accountTrackerProvider;
    this.authManagerProvider = authManagerProvider;
    this.profileSyncRequestProvider = profileSyncRequestProvider;
    this.formConfigProvider = formConfigProvider;
    this.profileRefreshRequestProvider = profileRefreshRequestProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the factory typed as
   * Factory<ConsentStepContract>, so callers depend only on that interface.
   */
  public static Factory<ConsentStepContract> create(
      IdentityModule2 module,
      Provider<ProfileView> profileViewProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountTracker> accountTrackerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ProfileSyncRequest> profileSyncRequestProvider,
      Provider<FormConfig> formConfigProvider,
      Provider<ProfileRefreshRequest> profileRefreshRequestProvider) {
    return new ConsentStepContractFactory(
        module,
        profileViewProvider,
        eventBusProvider,
        accountTrackerProvider,
        authManagerProvider,
        profileSyncRequestProvider,
        formConfigProvider,
        profileRefreshRequestProvider);
  }

  @Override
  public ConsentStepContract get() {
    // Java evaluates arguments left to right, so profileViewProvider is resolved first and
    // profileRefreshRequestProvider last; if any Provider.get() throws, the later ones are not
    // resolved and createProfileScreen is never called.
    ConsentStepContract result =
        module.createProfileScreen(
            profileViewProvider.get(), eventBusProvider.get(), accountTrackerProvider.get(), authManagerProvider.get(), profileSyncRequestProvider.get(), formConfigProvider.get(), profileRefreshRequestProvider.get());
    // checkNotNull returns result unchanged when it is non-null and otherwise throws
    // NullPointerException with this message, so get() never returns null.
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
