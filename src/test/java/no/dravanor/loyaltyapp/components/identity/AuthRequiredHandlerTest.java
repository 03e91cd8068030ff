/*
 * Checks the rule that a drawer item which needs login asks the authenticator instead of opening
 * while there is no session. One handler and one item are used twice: first with the session
 * logged out, then after an email session is saved. RecordingAuthenticator counts login starts and
 * keeps the intent that is waiting for login, and the shadow activity shows whether anything was
 * started directly.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;

import h.a.a.a.b.a.navigation.MenuLabel;
import h.a.a.a.b.a.navigation.action.ActivityNavigationItem;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login-required rule: a logged-out user must log in before a gated drawer item opens. */
@RunWith(RobolectricTestRunner.class)
public class AuthRequiredHandlerTest {

    @Test
    public void gatedItemAsksForLoginUntilThereIsASession() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthManager session = new AuthManager(activity.getApplicationContext(), new NoMsisdnParser());
        // logout clears any session stored earlier, so the first selection really runs with no
        // user.
        session.logout();
        RecordingAuthenticator authenticator = new RecordingAuthenticator();
        AuthRequiredHandler handler = new AuthRequiredHandler(activity, session, authenticator);
        // The item targets Activity and closes the drawer when chosen; the test checks which
        // intent is handed over.
        ActivityNavigationItem item = new ActivityNavigationItem(new MenuLabel("Profile", 0),
                Collections.singletonList(Activity.class), 1);
        item.setCloseDrawer(true);

        // Without a session the handler starts login once, passes the item's target as the pending
        // intent and starts no activity itself.
        handler.onItemSelected(item);
        assertEquals(1, authenticator.starts);
        assertEquals(Activity.class.getName(), authenticator.pending.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After an email session is saved, the same item opens its activity directly and the login
        // count stays at 1.
        session.saveEmailSession("member@example.com", "refresh", "access", 1, 1001);
        handler.onItemSelected(item);
        assertEquals(1, authenticator.starts);
        assertEquals(Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Records the login requests the handler makes. */
    private static final class RecordingAuthenticator implements ActivityAuthenticator {
        Intent pending;
        int starts;
        @Override public void setPendingIntent(Intent intent) { pending = intent; }
        @Override public void start() { starts++; }
    }

    /** The email sessions here store no mobile number, so nothing is parsed. */
    private static final class NoMsisdnParser implements MsisdnParser {
        /**
         * Every method returns null; the test only saves and checks email sessions and never needs
         * a parsed number.
         */
        @Override public MsisdnInput parse(String mobileNumber) { return null; }
        @Override public MsisdnInput parse(String number, String countryCode) { return null; }
        @Override public java.util.List<no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnFormat> getSupportedFormats() { return null; }
        @Override public no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnFormat getDefaultFormat() { return null; }
    }
}
