/*
 * Supplies the ResultCallback that AppModule.provideResultCallback derives from a FormConfig given
 * by the injected provider.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;

public final class SessionFactory implements Factory<ResultCallback> {
    private final AppModule module;
    private final Provider<FormConfig> sessionProvider;

    public SessionFactory(AppModule module, Provider<FormConfig> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<ResultCallback> create(AppModule module, Provider<FormConfig> sessionProvider) {
        return new SessionFactory(module, sessionProvider);
    }

    @Override
    public ResultCallback get() {
        // The FormConfig is read again on each get(), so each callback is built from whatever the
        // provider currently returns. A null callback throws NullPointerException with the message
        // below.
        ResultCallback provided = module.provideResultCallback(sessionProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
