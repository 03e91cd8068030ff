/*
 * Supplies a Context by handing out the Application held in AppModule. An Application is itself a
 * Context, so no conversion is needed.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the application context of the module.
 */
public final class ContextModule {
    private ContextModule() {
    }

    public static Factory<Context> provideContext(final AppModule module) {
        return new Factory<Context>() {
            @Override
            public Context get() {
                // Throws NullPointerException if AppModule was built with a null application.
                return Preconditions.checkNotNull(module.provideApplication(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }
}
