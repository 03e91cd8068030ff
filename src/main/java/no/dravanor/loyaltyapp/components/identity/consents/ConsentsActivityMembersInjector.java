/*
 * Fills the three injectable fields of a ConsentsActivity from the providers passed in at
 * construction, following Dagger's MembersInjector contract.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import javax.inject.Provider;

import h.a.a.a.b.a.navigation.DrawerDelegate;
import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

public final class ConsentsActivityMembersInjector implements MembersInjector<ConsentsActivity> {
  private final Provider<ActivityAuthenticator> identityProvider;

  private final Provider<DrawerDelegate> consentsProvider;

  private final Provider<FormBuilder> profileProvider;

  public ConsentsActivityMembersInjector(Provider<ActivityAuthenticator> identityProvider, Provider<DrawerDelegate> consentsProvider, Provider<FormBuilder> profileProvider) {
    this.identityProvider = identityProvider;
    this.consentsProvider = consentsProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<ConsentsActivity> create(Provider<ActivityAuthenticator> identityProvider, Provider<DrawerDelegate> consentsProvider, Provider<FormBuilder> profileProvider) {
    return new ConsentsActivityMembersInjector(identityProvider, consentsProvider, profileProvider);
  }

  @Override
  public void injectMembers(ConsentsActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every injection. The field names differ from the provider names:
    // the ActivityAuthenticator provider fills sessionManager, the DrawerDelegate provider fills
    // toolbarHelper, and the FormBuilder provider fills consentsRenderer.
    instance.sessionManager = identityProvider.get();
    instance.toolbarHelper = consentsProvider.get();
    instance.consentsRenderer = profileProvider.get();
  }
}
