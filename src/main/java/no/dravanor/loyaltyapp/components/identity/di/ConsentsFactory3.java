/*
 * Builds a ConsentsPresenter through ConsentsModule.createConsentsScreen, feeding it eight
 * dependencies, each drawn from its own Provider at the moment get() runs. The constructor and the
 * static create method only store the module and the providers, so no dependency is resolved until
 * get(). The result is checked for null before it is returned, and nothing is kept between calls,
 * so each get() yields whatever the module builds from fresh provider lookups.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import app.tracker.events.AccountTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import org.greenrobot.eventbus.EventBus;

public final class ConsentsFactory3 implements Factory<ConsentsPresenter> {
  private final ConsentsModule consentsModule;

  /**
   * Field names do not describe their types; the type argument on each Provider decides which
   * dependency it supplies and which argument slot it fills in get().
   */
  private final Provider<AccountTracker> firstProvider;

  private final Provider<ProfileSyncRequest> profileProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ProfileView> profileServiceProvider;

  private final Provider<AuthManager> identityProvider;

  private final Provider<ProfileFormLoader> memberProvider;

  private final Provider<PersonalDetailsView> profileStoreProvider;

  private final Provider<ValidationErrorMapper> sessionProvider;

  public ConsentsFactory3(ConsentsModule consentsModule,
      Provider<AccountTracker> firstProvider,
      Provider<ProfileSyncRequest> profileProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileView> profileServiceProvider,
      Provider<AuthManager> identityProvider,
      Provider<ProfileFormLoader> memberProvider,
      Provider<PersonalDetailsView> profileStoreProvider,
      Provider<ValidationErrorMapper> sessionProvider) {
    this.consentsModule = consentsModule;
    this.firstProvider = firstProvider;
    this.profileProvider = profileProvider;
    this.eventBusProvider = eventBusProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.identityProvider = identityProvider;
    this.memberProvider = memberProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.sessionProvider = sessionProvider;
  }

  public static Factory<ConsentsPresenter> create(ConsentsModule consentsModule,
      Provider<AccountTracker> firstProvider,
      Provider<ProfileSyncRequest> profileProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileView> profileServiceProvider,
      Provider<AuthManager> identityProvider,
      Provider<ProfileFormLoader> memberProvider,
      Provider<PersonalDetailsView> profileStoreProvider,
      Provider<ValidationErrorMapper> sessionProvider) {
    // Every provider has a distinct type, so passing them in the wrong order here fails to compile
    // rather than wiring the wrong dependency.
    return new ConsentsFactory3(consentsModule, firstProvider, profileProvider, eventBusProvider, profileServiceProvider, identityProvider, memberProvider, profileStoreProvider, sessionProvider);
  }

  @Override
  public ConsentsPresenter get() {
    // Providers are read left to right in the order createConsentsScreen declares its parameters;
    // if any lookup throws, the module method is never reached and the later providers are not
    // asked.
    ConsentsPresenter result = consentsModule.createConsentsScreen(firstProvider.get(), profileProvider.get(), eventBusProvider.get(), profileServiceProvider.get(), identityProvider.get(), memberProvider.get(), profileStoreProvider.get(), sessionProvider.get());
    // Turns a null presenter into a NullPointerException here instead of letting it reach the
    // consents screen.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
