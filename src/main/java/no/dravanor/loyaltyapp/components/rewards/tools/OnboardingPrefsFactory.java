/*
 * Builds OnboardingPrefs for Dagger. Each get() creates a new instance with the Context from the
 * provider, runs the members injector on it and returns it.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OnboardingPrefsFactory implements Factory<OnboardingPrefs> {

    private final MembersInjector<OnboardingPrefs> membersInjector;

    private final Provider<Context> contextProvider;

    public static Factory<OnboardingPrefs> create(MembersInjector<OnboardingPrefs> membersInjector, Provider<Context> contextProvider) {
        return new OnboardingPrefsFactory(membersInjector, contextProvider);
    }

    public OnboardingPrefsFactory(MembersInjector<OnboardingPrefs> membersInjector, Provider<Context> provider) {
        this.membersInjector = membersInjector;
        this.contextProvider = provider;
    }

    @Override
    public OnboardingPrefs get() {
        MembersInjector<OnboardingPrefs> injector = this.membersInjector;
        // The Context is requested from the provider on every call, not cached.
        OnboardingPrefs onboardingPrefs = new OnboardingPrefs(contextProvider.get());
        // Runs after construction, so any injected members are ready before the object is
        // returned.
        MembersInjectors.injectMembers(injector, onboardingPrefs);
        return onboardingPrefs;
    }
}
