/*
 * Pulls each per-activity dependency straight out of the shared AppLinkingConfig, mapping the
 * intent handler, session provider, link tracker and link resolver each to one config getter. The
 * provider factories in this package call these methods and reject any null they return with a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import app.tracker.events.LinkTracker;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public class AppLinkingModule {

    public AppLinkingModule(AppCompatActivity activity){

    }

    public IntentHandler provideIntentHandler(final AppLinkingConfig config) {
        return config.getApplicationOpenListener();
    }

    public SessionProvider provideIdentity(final AppLinkingConfig config) {
        return config.getSessionProvider();
    }

    public LinkTracker provideUriHandler(final AppLinkingConfig config) {
        return config.getAnalytics();
    }

    public LinkActionResolver provideLinkResolver(final AppLinkingConfig config) {
        return config.getHandler();
    }

}
