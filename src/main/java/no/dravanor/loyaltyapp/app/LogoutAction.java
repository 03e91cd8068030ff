/*
 * Runs the post-logout work as a PostLogoutOperation: execute() switches the NavigationList to its
 * logged-out filter, ends the session through SessionProvider, detaches PusherSessions, stops
 * geofencing and records the logout with the AccountTracker. It then restarts the UI at
 * LoginActivity in a fresh task.
 */
package no.dravanor.loyaltyapp.app;

import android.content.Context;
import android.content.Intent;

import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.geofencing.Geofencing;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.pusher.PusherSessions;

public final class LogoutAction implements PostLogoutOperation {
    public LogoutAction(Context context, NavigationList navigationList,
            SessionProvider sessionProvider, AccountTracker identityAnalytics) {

        this.context = context;
        this.navigationList = navigationList;
        this.sessionProvider = sessionProvider;
        this.identityAnalytics = identityAnalytics;
    }

    private final Context context;
    private final NavigationList navigationList;
    private final SessionProvider sessionProvider;
    private final AccountTracker identityAnalytics;

    @Override
    public void execute() {
        this.navigationList.setLoggedOutState();
        this.sessionProvider.logout();
        PusherSessions.detach();
        Geofencing.Companion.stop();
        this.identityAnalytics.onProfileLogout();

        Intent intent = new Intent(this.context, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. Combined, they finish every
        // activity in the current task, so back navigation cannot return to screens from the ended
        // session.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }
}
