/*
 * Dagger factory for LevelPreferences. Each get() call builds a new instance from the Context the
 * provider supplies, runs the members injector on it and returns it, so calls never share an
 * instance.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LevelPreferencesFactory implements Factory<LevelPreferences> {

    private final MembersInjector<LevelPreferences> membersInjector;

    private final Provider<Context> contextProvider;

    public static Factory<LevelPreferences> create(MembersInjector<LevelPreferences> membersInjector, Provider<Context> contextProvider) {
        return new LevelPreferencesFactory(membersInjector, contextProvider);
    }

    public LevelPreferencesFactory(MembersInjector<LevelPreferences> membersInjector, Provider<Context> provider) {
        this.membersInjector = membersInjector;
        this.contextProvider = provider;
    }

    @Override
    public LevelPreferences get() {
        MembersInjector<LevelPreferences> injector = this.membersInjector;
        // The Context is fetched from the provider on every call, not once at construction.
        LevelPreferences levelPreferences = new LevelPreferences(contextProvider.get());
        // Injection runs after the constructor, so injected members are set before the caller sees
        // the object.
        MembersInjectors.injectMembers(injector, levelPreferences);
        return levelPreferences;
    }
}
