/*
 * Assembles a ProfileUpdatePresenter through IdentityModule2.createForcedUpdate, feeding it nine
 * collaborators that are each pulled from their own Provider when get() runs. The constructor and
 * create only capture the module and the providers, so no dependency is resolved until get() is
 * called. Every get() repeats the full resolution and the module call, with nothing cached here. A
 * null presenter from the module is reported as a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import org.greenrobot.eventbus.EventBus;

public final class ForcedProfileUpdateFactory implements Factory<ProfileUpdatePresenter> {
  /**
   * The IdentityModule2 whose createForcedUpdate builds the presenter; the same module type also
   * backs the consent-step and interests-presenter factories in this package.
   */
  private final IdentityModule2 module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ProfileSyncRequest> profileSyncRequestProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TextTransformer> textTransformerProvider;

  private final Provider<ValidationErrorMapper> validationErrorMapperProvider;

  /**
   * Because this is resolved on each get(), each presenter receives whatever ProfileSubmitView
   * this Provider returns at that moment.
   */
  private final Provider<ProfileSubmitView> profileSubmitViewProvider;

  private final Provider<AccountTracker> accountTrackerProvider;

  private final Provider<ProfileUpdateChecker> profileUpdateCheckerProvider;

  private final Provider<FormConfig> formConfigProvider;

  /**
   * No Provider is invoked here, so none of the nine dependencies is created when the factory
   * itself is created.
   */
  public ForcedProfileUpdateFactory(
      IdentityModule2 module,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileSyncRequest> profileSyncRequestProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TextTransformer> textTransformerProvider,
      Provider<ValidationErrorMapper> validationErrorMapperProvider,
      Provider<ProfileSubmitView> profileSubmitViewProvider,
      Provider<AccountTracker> accountTrackerProvider,
      Provider<ProfileUpdateChecker> profileUpdateCheckerProvider,
      Provider<FormConfig> formConfigProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.profileSyncRequestProvider = profileSyncRequestProvider;
    this.authManagerProvider = authManagerProvider;
    this.textTransformerProvider = textTransformerProvider;
    this.validationErrorMapperProvider = validationErrorMapperProvider;
    this.profileSubmitViewProvider = profileSubmitViewProvider;
    this.accountTrackerProvider = accountTrackerProvider;
    this.profileUpdateCheckerProvider = profileUpdateCheckerProvider;
    this.formConfigProvider = formConfigProvider;
  }

  /**
   * Wrapper around the constructor that takes the same ten arguments in the same order.
   */
  public static Factory<ProfileUpdatePresenter> create(
      IdentityModule2 module,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileSyncRequest> profileSyncRequestProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TextTransformer> textTransformerProvider,
      Provider<ValidationErrorMapper> validationErrorMapperProvider,
      Provider<ProfileSubmitView> profileSubmitViewProvider,
      Provider<AccountTracker> accountTrackerProvider,
      Provider<ProfileUpdateChecker> profileUpdateCheckerProvider,
      Provider<FormConfig> formConfigProvider) {
    return new ForcedProfileUpdateFactory(
        module,
        eventBusProvider,
        profileSyncRequestProvider,
        authManagerProvider,
        textTransformerProvider,
        validationErrorMapperProvider,
        profileSubmitViewProvider,
        accountTrackerProvider,
        profileUpdateCheckerProvider,
        formConfigProvider);
  }

  @Override
  public ProfileUpdatePresenter get() {
    // The nine provider values are evaluated left to right before createForcedUpdate runs; if any
    // Provider throws, the module method is not reached and no presenter is built.
    ProfileUpdatePresenter result =
        module.createForcedUpdate(
            eventBusProvider.get(), profileSyncRequestProvider.get(), authManagerProvider.get(), textTransformerProvider.get(), validationErrorMapperProvider.get(), profileSubmitViewProvider.get(), accountTrackerProvider.get(), profileUpdateCheckerProvider.get(), formConfigProvider.get());
    // Turns a null presenter into an immediate NullPointerException naming the @Provides contract,
    // so a module method that breaks it fails here and not at first use.
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
