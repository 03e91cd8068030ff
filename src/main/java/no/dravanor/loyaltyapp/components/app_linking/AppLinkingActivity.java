/*
 * Handles an opened link in a single pass inside onCreate. It injects its dependencies, reports
 * the link with the current member id, and runs the resolved action or passes the whole intent on.
 * Then it finishes.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.tracker.events.LinkTracker;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.app_linking.di.AppLinkingComponentHolder;
import no.dravanor.loyaltyapp.components.app_linking.di.modules.AppLinkingModule;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * Entry point of the app's deep links: records the link, runs the action the resolver finds for
 * it, and hands links it cannot resolve to the app's intent handler. It has no screen of its own.
 */
public class AppLinkingActivity extends AppCompatActivity {

    LinkActionResolver linkActionResolver;
    LinkTracker linkTracker;
    IntentHandler intentHandler;
    SessionProvider sessionProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because every later step reads the injected fields.
        AppLinkingComponentHolder.getComponent(getApplication())
                .createInjector(new AppLinkingModule(this))
                .inject(this);

        Uri uri = getIntent().getData();
        if (uri != null) {
            // Email and queued SMS are not part of the session, so they go out empty.
            AuthToken session = sessionProvider.getSession();
            // With no session, the member id is sent as 0.
            linkTracker.onLinkOpen(uri.toString(), session != null ? session.getMemberId() : 0, null, null);
        }

        // A missing URI, or one the resolver returns null for, falls through to the intent handler
        // with the original intent.
        Runnable action = uri != null ? linkActionResolver.resolve(uri) : null;
        if (action != null) {
            action.run();
        } else {
            intentHandler.handle(getIntent());
        }
        // finish runs on every path, so the activity closes straight after the action or the
        // hand-off.
        finish();
    }
}
