/*
 * Supplies a ProfileRefreshRequest from the profileRefreshRequest method of AppModule. The method
 * is fed a repository, an auth manager, an event bus and a refresh token delegate, each resolved
 * from a provider. The factory stores only the module and the providers, so each get() resolves
 * all four and calls the module again.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshRequest;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import org.greenrobot.eventbus.EventBus;

public final class ProfileFactory3 implements Factory<ProfileRefreshRequest> {
  private final AppModule module;
  private final Provider<IdentityRepository> api;
  /**
   * analytics supplies the AuthManager and gateway the RefreshTokenDelegate. They fill the second
   * and fourth argument positions of the module call.
   */
  private final Provider<AuthManager> analytics;
  private final Provider<EventBus> bus;
  private final Provider<RefreshTokenDelegate> gateway;

  public ProfileFactory3(AppModule module, Provider<IdentityRepository> api, Provider<AuthManager> analytics, Provider<EventBus> bus, Provider<RefreshTokenDelegate> gateway) {
    this.module = module;
    this.api = api;
    this.analytics = analytics;
    this.bus = bus;
    this.gateway = gateway;
  }

  public static Factory<ProfileRefreshRequest> create(AppModule module, Provider<IdentityRepository> api, Provider<AuthManager> analytics, Provider<EventBus> bus, Provider<RefreshTokenDelegate> gateway) {
    return new ProfileFactory3(module, api, analytics, bus, gateway);
  }

  @Override
  public ProfileRefreshRequest get() {
    ProfileRefreshRequest profileRefreshRequest = module.profileRefreshRequest(api.get(), analytics.get(), bus.get(), gateway.get());
    // A null request from the module raises a NullPointerException here, so no caller sees null.
    Preconditions.checkNotNull(profileRefreshRequest, "Cannot return null from a non-@Nullable @Provides method");
    return profileRefreshRequest;
  }

}
