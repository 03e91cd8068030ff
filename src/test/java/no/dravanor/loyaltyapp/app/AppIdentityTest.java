/*
 * Covers identity flows as the App runs them: renewing an expired access token, registration form
 * checks, the parking and phone-number verification screens, the login footer and a refused
 * verification link. Each test gets a fresh StandinServer and Rx run at once, drives screens by
 * typing and clicks, and checks both the next started Intent and the server's records, such as
 * whether a profile was stored or a verification code was sent. field searches a view tree by hint
 * text, which is how the registration form's inputs are matched.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.EditTextHints;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserProvider;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.southbay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.IdentityBackend;
import standin.server.StandinServer;

/** Identity's jobs from the App: token renewal, registration errors, parking, the phone number, login's footer. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppIdentityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTests.startServer();
        AppTests.runRxAtOnce();
    }

    @After
    public void tearDown() {
        AppTests.resetRx();
        server.stop();
    }

    @Test
    public void anExpiredAccessTokenIsRenewedAndTheProfileShows() {
        AppTests.logIn();
        String expired = session().getAccessToken();
        // Every access token the server has issued stops being valid, so the profile request has
        // to go through renewal.
        server.identity().expireAccessTokens();
        // Opening the profile sets off the renewal; afterwards the stored session must hold a
        // different access token.
        ProfileActivity profile = AppTests.open(ProfileActivity.class, R.string.main_navigation_profile);
        AuthToken renewed = session();
        assertNotNull(renewed);
        assertNotEquals(expired, renewed.getAccessToken());
        // The seeded member's first name only shows if the retried profile request got through.
        View firstName = profile.getFragmentManager().findFragmentByTag("fragments.personal_details").getView()
                .findViewWithTag("field:first_name");
        assertEquals("Sam", AppTests.find(firstName, EditText.class).getText().toString());
    }

    @Test
    public void anEmptyRequiredFieldOnTheRegistrationFormSaysSo() {
        LoginActivity login = AppTests.open(LoginActivity.class, R.string.main_navigation_login);
        ((EditText) login.findViewById(ViewIds.email)).setText("new.member@example.com");
        login.findViewById(ViewIds.primary).performClick();
        AppTests.idle();
        // visible() makes the window visible so the form can be filled in and submitted.
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().visible().get();
        AppTests.idle();
        View form = registration.getFragmentManager().findFragmentByTag("fragments.personal_details").getView();
        // Every required field except "Last name *" is filled, each matched by its hint.
        Map<String, String> byHint = Map.of("Confirm e-mail *", "new.member@example.com",
                "Password *", "secret-password", "Confirm password *", "secret-password",
                "First name *", "Nora", "Birthday *", "03/02/1991", "Gender *", "Woman");
        for (Map.Entry<String, String> field : byHint.entrySet()) {
            field(form, field.getKey()).setText(field.getValue());
        }
        form.findViewById(ViewIds.submit).performClick();
        AppTests.idle();
        // The empty last-name field's layout carries an error, and no profile for that email
        // reached the server.
        assertNotNull(EditTextHints.findLayout(field(form, "Last name *")).getError());
        assertNull(server.identity().profileOf("new.member@example.com"));
    }

    @Test
    public void profilesLicencePlateRowOpensTheParkingScreen() {
        AppTests.logIn();
        ProfileActivity profile = AppTests.open(ProfileActivity.class, R.string.main_navigation_profile);
        profile.getFragmentManager().findFragmentByTag("fragments.personal_details").getView()
                .findViewWithTag("field:license_plate").performClick();
        AppTests.idle();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ParkingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMemberWithAnUnverifiedNumberSendsItForVerificationBeforeGoingOn() {
        // A member whose number is not yet verified; login asks for the email first and the
        // password after.
        IdentityBackend.Member member = server.identity().addMember("phone@example.com", "+4798765432", "pw");
        // Opened from the geofencing item while logged out, so login shows first and geofencing is
        // where the flow must end up.
        LoginActivity login = AppTests.open(LoginActivity.class, R.string.main_navigation_geofencing);
        ((EditText) login.findViewById(ViewIds.email)).setText("phone@example.com");
        login.findViewById(ViewIds.primary).performClick();
        AppTests.idle();
        ((EditText) login.findViewById(ViewIds.password)).setText("pw");
        login.findViewById(ViewIds.primary).performClick();
        AppTests.idle();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyMsisdnActivity.class.getName(), next.getComponent().getClassName());
        VerifyMsisdnActivity verify = Robolectric.buildActivity(VerifyMsisdnActivity.class, next).setup().get();
        AppTests.idle();
        // The number is shown without its leading "+47": "+4798765432" becomes "98765432".
        assertEquals("98765432", ((TextView) verify.findViewById(ViewIds.msisdn)).getText().toString());
        // Pressing primary must send a verification code and then continue to the screen the login
        // was opened for.
        verify.findViewById(ViewIds.primary).performClick();
        AppTests.idle();
        assertNotNull(server.identity().lastVerificationCode(member));
        assertEquals(GeofencingActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginsFooterIsTheTermsLink() {
        LoginActivity login = AppTests.open(LoginActivity.class, R.string.main_navigation_login);
        TextView footer = login.findViewById(ViewIds.footer);
        assertEquals("Terms and conditions", footer.getText().toString());
        footer.performClick();
        assertEquals(TermsAndConditionsActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedVerificationCodeSaysSo() {
        AppTests.logIn();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("southbay://app/verify?msisdn=" + IdentityBackend.SEED_MSISDN + "&token=wrong"));
        Robolectric.buildActivity(AppLinkingActivity.class, link).create();
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The linking activity starts the verify screen; setting it up sends the check, and the
        // refusal shows in the error view.
        Activity refused = Robolectric.buildActivity(VerifyMsisdnLinkActivity.class, screen).setup().get();
        AppTests.idle();
        View error = refused.findViewById(ViewIds.errorView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("The verification code was not accepted.", AppTests.find(error, TextView.class).getText().toString());
    }

    /**
     * Reads the current session from the AuthManager singleton.
     */
    private static AuthToken session() {
        return AuthManager.getInstance(RuntimeEnvironment.getApplication(), MsisdnParserProvider.getInstance()).getSession();
    }

    /** The text field under the view whose hint is this. */
    private static EditText field(View view, String hint) {
        // Depth-first search that returns the first EditText whose hint equals the text exactly;
        // String.valueOf keeps a missing hint from throwing.
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        // Non-group views end the loop at once, and a child subtree that finds nothing gives null,
        // so the search moves on to the next child.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
