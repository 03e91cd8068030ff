/*
 * Reaches the AppLinkingConfig through the Application itself, which must implement
 * AppLinkingConfigProvider; otherwise the cast in the constructor throws ClassCastException.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.modules;

import android.app.Application;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfigProvider;

public class ApplicationModule {

    private final AppLinkingConfigProvider host;

    public ApplicationModule(Application application) {
        this.host = (AppLinkingConfigProvider) application;
    }

    public AppLinkingConfig dependencies() {
        // Asks the application on every call; any caching comes from the provider that wraps this
        // module.
        return host.getAppLinkingConfig();
    }

}
