/*
 * Adapts RewardsActivityModule.provideActivity to a Factory, and each get repeats the cast. A host
 * that is not an AppCompatActivity fails there with ClassCastException, and a null host fails with
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;
/**
 * Provides the activity of the screen module.
 */
public final class RewardsActivityModule_ProvideActivityFactory {
    private RewardsActivityModule_ProvideActivityFactory() {
    }

    /**
     * The returned factory captures the module, so it keeps the activity reachable for as long as
     * the factory lives.
     */
    public static Factory<AppCompatActivity> create(final RewardsActivityModule module) {
        return new Factory<AppCompatActivity>() {
            @Override
            public AppCompatActivity get() {
                return Preconditions.checkNotNull(module.provideActivity(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }
}
