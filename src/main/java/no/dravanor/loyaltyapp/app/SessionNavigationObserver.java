/*
 * Reacts to an AuthToken result by switching the NavigationList to its logged-in filter and
 * attaching PusherSessions to that token, the two steps LogoutAction reverses.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.pusher.PusherSessions;

public final class SessionNavigationObserver implements ResultCallback {

    private final NavigationList navigationList;

    public SessionNavigationObserver(NavigationList navigationList) {
        this.navigationList = navigationList;
    }

    @Override
    public void onResult(AuthToken session) {
        this.navigationList.setLoggedInState();
        PusherSessions.attach(session);
    }
}
