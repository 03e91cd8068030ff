/*
 * Sets the package-private eventBus field of a ConsentsFragment from the provider given at
 * construction. A null fragment is rejected before the provider is consulted.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class ConsentsFragmentMembersInjector implements MembersInjector<ConsentsFragment> {
  private final Provider<EventBus> eventBus;

  public ConsentsFragmentMembersInjector(Provider<EventBus> eventBus) {
    this.eventBus = eventBus;
  }

  public static MembersInjector<ConsentsFragment> create(Provider<EventBus> eventBus) {
    return new ConsentsFragmentMembersInjector(eventBus);  }

  @Override
  public void injectMembers(ConsentsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection.
    instance.eventBus = eventBus.get();
  }
}
