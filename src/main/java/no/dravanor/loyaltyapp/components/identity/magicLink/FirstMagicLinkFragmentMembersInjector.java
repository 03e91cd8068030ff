/*
 * Dagger members injector that sets the public eventBus field of a FirstMagicLinkFragment from its
 * provider; until injectMembers runs, that field stays unset.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class FirstMagicLinkFragmentMembersInjector implements MembersInjector<FirstMagicLinkFragment> {

    private final Provider<EventBus> eventBusProvider;

    public static MembersInjector<FirstMagicLinkFragment> create(Provider<EventBus> eventBusProvider) {
        return new FirstMagicLinkFragmentMembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(FirstMagicLinkFragment instance) {
        // A null target is rejected with an exception rather than silently skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Calls get() once for each injection, so the fragment receives whatever the provider
            // supplies at that moment.
            instance.eventBus = this.eventBusProvider.get();
        }
    }

    public FirstMagicLinkFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }
}
