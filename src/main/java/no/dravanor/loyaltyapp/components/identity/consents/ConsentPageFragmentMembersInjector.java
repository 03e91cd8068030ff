/*
 * A Dagger members injector: create wraps the provider, and injectMembers writes a bus into the
 * fragment's package-visible eventBus field, asking the provider again on every call.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets a consent page's event bus from the provider.
 */
public final class ConsentPageFragmentMembersInjector implements MembersInjector<ConsentPageFragment> {
  private final Provider<EventBus> eventBus;

  public ConsentPageFragmentMembersInjector(Provider<EventBus> eventBus) {
    this.eventBus = eventBus;
  }

  public static MembersInjector<ConsentPageFragment> create(Provider<EventBus> eventBus) {
    return new ConsentPageFragmentMembersInjector(eventBus);
  }

  @Override
  public void injectMembers(ConsentPageFragment instance) {
    // A null fragment fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBus.get();
  }
}
