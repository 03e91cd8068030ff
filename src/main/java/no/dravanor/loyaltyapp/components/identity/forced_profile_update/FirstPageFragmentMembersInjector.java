/*
 * Dependency injector for FirstPageFragment that fills its eventBus field from the provider on
 * each injectMembers call and rejects a null target with a NullPointerException. create is a
 * static shorthand for the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FirstPageFragmentMembersInjector implements MembersInjector<FirstPageFragment> {
    private final Provider<EventBus> eventBusProvider;

    public FirstPageFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<FirstPageFragment> create(Provider<EventBus> eventBusProvider) {
        return new FirstPageFragmentMembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(FirstPageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get again, so whether the same bus comes back depends on the
        // provider.
        instance.eventBus = eventBusProvider.get();
    }
}
