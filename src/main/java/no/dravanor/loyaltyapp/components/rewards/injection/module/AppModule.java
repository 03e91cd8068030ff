/*
 * Keeps the Application and derives the rewards config from it by casting. The application must
 * implement RewardsComponent, or else provideConfig throws ClassCastException.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import android.app.Application;

import no.dravanor.loyaltyapp.components.rewards.RewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

/**
 * Holds the application the rewards graph is built for; the application supplies the rewards
 * config by being a {@link RewardsComponent}.
 */
public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }

    public RewardsConfig provideConfig() {
        // The config is whatever subcomponentBuilder returns, fetched again on each call with no
        // caching.
        return ((RewardsComponent) application).subcomponentBuilder();
    }
}
