/*
 * Hands Dagger the Context returned by AppModule.provideContext, asking the module afresh on every
 * get() call and turning a null result into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        Context result = module.provideContext();
        // checkNotNull throws with this message instead of letting null reach the injection site.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
