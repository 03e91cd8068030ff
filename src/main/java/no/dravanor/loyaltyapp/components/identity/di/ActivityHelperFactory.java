/*
 * Builds an AuthListener by asking IdentityModule3 for a restarter around the current Activity,
 * which is taken from a Provider on each call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthListener;

public final class ActivityHelperFactory implements Factory<AuthListener> {
    private final IdentityModule3 module;
    private final Provider<Activity> activityProvider;

    public ActivityHelperFactory(IdentityModule3 module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static Factory<AuthListener> create(IdentityModule3 module, Provider<Activity> activityProvider) {
        return new ActivityHelperFactory(module, activityProvider);
    }

    @Override
    public AuthListener get() {
        // The Activity provider is queried on every get(), so provideRestarter receives whatever
        // instance the provider yields at that moment. A null from the module throws
        // NullPointerException with the message below.
        AuthListener provided = module.provideRestarter(activityProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
