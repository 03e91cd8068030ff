/*
 * Dagger factory for MaximumPointsPrefs. Every get() builds a fresh instance from the Context the
 * provider returns, applies the members injector and returns it, so separate calls never share an
 * instance.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MaximumPointsPrefsFactory implements Factory<MaximumPointsPrefs> {

    private final MembersInjector<MaximumPointsPrefs> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Static creator that only calls the constructor.
     */
    public static Factory<MaximumPointsPrefs> create(MembersInjector<MaximumPointsPrefs> membersInjector, Provider<Context> contextProvider) {
        return new MaximumPointsPrefsFactory(membersInjector, contextProvider);
    }

    public MaximumPointsPrefsFactory(MembersInjector<MaximumPointsPrefs> membersInjector, Provider<Context> provider) {
        this.membersInjector = membersInjector;
        this.contextProvider = provider;
    }

    @Override
    public MaximumPointsPrefs get() {
        MembersInjector<MaximumPointsPrefs> injector = this.membersInjector;
        MaximumPointsPrefs maximumPointsPrefs = new MaximumPointsPrefs(contextProvider.get());
        // Injection follows construction, so injected members are set before the instance leaves
        // get().
        MembersInjectors.injectMembers(injector, maximumPointsPrefs);
        return maximumPointsPrefs;
    }
}
