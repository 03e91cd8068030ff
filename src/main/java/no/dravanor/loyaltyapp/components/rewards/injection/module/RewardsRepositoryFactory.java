/*
 * Produces the DrawerDelegate for a screen. On each get, the config's navigator creates a delegate
 * for the current activity, so repeated gets yield whatever createDelegate returns each time.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
/**
 * Provides the screen's drawer delegate, made by the config's navigator for the activity.
 */
public final class RewardsRepositoryFactory {
    private RewardsRepositoryFactory() {
    }

    public static Factory<DrawerDelegate> create(final ToolsModule module, final Provider<AppCompatActivity> activity, final Provider<RewardsConfig> config) {
        return new Factory<DrawerDelegate>() {
            @Override
            public DrawerDelegate get() {
                // The activity is resolved before createDelegate runs, so a failing activity cast
                // stops the call there. A null delegate throws NullPointerException.
                return Preconditions.checkNotNull(config.get().getNavigator().createDelegate(activity.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }
}
