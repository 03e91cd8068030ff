/*
 * Runs the member card, its QR code, phone number verification and parking plate screens against
 * the StandinServer's identity backend. setUp clears the static singletons of ComponentProvider,
 * AuthManager and EventBus, so each test builds a fresh component graph with no session left over
 * from a previous test. Tests log in with logIn(), which stores the session the way the login
 * screen does, then drive activities or the plates presenter and check both the UI and the member
 * record read back from the server. The immediate io() scheduler and idle() keep every network
 * call and UI update synchronous.
 */
package no.dravanor.loyaltyapp.components.identity;

import static no.dravanor.loyaltyapp.components.identity.LoginScreensTest.resetStatic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.dravanor.loyaltyapp.components.app_linking.resolver.AppLinkParser;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityCore;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.parking.BlankLpn;
import no.dravanor.loyaltyapp.components.identity.parking.LicensePlatesPresenter;
import no.dravanor.loyaltyapp.components.identity.parking.Lpn;
import no.dravanor.loyaltyapp.components.identity.parking.NotRegisteredLpn;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivity;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingView;
import no.dravanor.loyaltyapp.components.identity.parking.RegisteredPlate;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.southbay.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.IdentityBackend;
import standin.server.StandinServer;

/** Member card, its QR code, phone number verification and parking plates against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IdentityTestApp.class)
public class AccountScreensTest {
    private StandinServer server;
    private IdentityTestApp app;
    /**
     * Used as the post-authentication intent that the verification screens receive; its target is
     * only a placeholder Activity class.
     */
    private final Intent postAuth = new Intent(RuntimeEnvironment.getApplication(), Activity.class);

    @Before
    public void setUp() throws Exception {
        // Without clearing these statics, the component, the AuthManager instance and the default
        // EventBus would survive from the previous test, together with its session and
        // subscribers.
        resetStatic(ComponentProvider.class, "component");
        resetStatic(AuthManager.class, "instance");
        resetStatic(EventBus.class, "defaultInstance");
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = (IdentityTestApp) RuntimeEnvironment.getApplication();
        // The server port comes from the identity base URL resource, so the component's Retrofit
        // client reaches this server.
        server = new StandinServer(URI.create(app.getString(R.string.identity_api_base_url)).getPort());
        server.start();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void memberCardShowsTheLoggedInMember() {
        logIn(IdentityBackend.SEED_EMAIL, IdentityBackend.SEED_PASSWORD);
        MemberCardActivity card = Robolectric.buildActivity(MemberCardActivity.class).setup().get();

        // After login the card shows the member content, with the name and birthday saved by logIn
        // and the email used as the login.
        assertEquals(View.VISIBLE, card.findViewById(ViewIds.contentView).getVisibility());
        assertEquals("Sam Member", text(card, ViewIds.member_name));
        assertEquals("17/05/1990", text(card, ViewIds.birthday));
        assertEquals(IdentityBackend.SEED_EMAIL, text(card, ViewIds.login));
    }

    @Test
    public void guestMemberCardAsksToLogIn() {
        // With no session the card must show the guest view instead of the content.
        MemberCardActivity card = Robolectric.buildActivity(MemberCardActivity.class).setup().get();

        assertEquals(View.VISIBLE, card.findViewById(ViewIds.guestView).getVisibility());
        assertEquals(View.GONE, card.findViewById(ViewIds.contentView).getVisibility());
        assertEquals(app.getString(StringRes.message_guest_state), text(card, ViewIds.guest_message));
        // The guest button is expected to open a dialog, and ShadowDialog records the most recent
        // one.
        card.findViewById(ViewIds.guest_button).performClick();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void qrCodeEncodesTheMemberId() throws Exception {
        logIn(IdentityBackend.SEED_EMAIL, IdentityBackend.SEED_PASSWORD);
        MemberCardQrCodeActivity card = Robolectric.buildActivity(MemberCardQrCodeActivity.class).setup().visible().get();
        idle();

        assertEquals("Sam Member", text(card, ViewIds.memberName));
        // The QR image is read back from the ImageView's BitmapDrawable and decoded with ZXing, so
        // the test checks what the code encodes rather than how it looks.
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(ViewIds.memberCardQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // getPixels fills the array row by row with ARGB ints, the layout RGBLuminanceSource
        // expects for a width by height image.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("1", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void phoneNumberIsVerifiedWithTheSentCodeAndAWrongCodeIsRefused() {
        // The member is created with a full international number so the screen can be checked for
        // showing only the national part.
        IdentityBackend.Member member = server.identity().addMember("phone@example.com", "+4798765432", "pw");
        String token = logIn("phone@example.com", "pw");
        VerifyMsisdnActivity screen = Robolectric.buildActivity(VerifyMsisdnActivity.class,
                VerifyMsisdnActivity.IntentLauncher.createIntent(app, postAuth)).setup().get();
        idle();
        // The field shows "98765432" for "+4798765432", that is, without the "+47" prefix.
        assertEquals("98765432", text(screen, ViewIds.msisdn));
        // Pressing the primary button asks the server to send a code; the test then reads the code
        // from the server and checks that the screen has finished.
        screen.findViewById(ViewIds.primary).performClick();
        idle();
        String code = server.identity().lastVerificationCode(member);
        assertNotNull(code);
        assertTrue(screen.isFinishing());

        // A wrong token must keep the link screen open and show its error view; only the real code
        // then finishes it.
        VerifyMsisdnLinkActivity refused = openLink(member.msisdn, "wrong");
        assertEquals(View.VISIBLE, refused.findViewById(ViewIds.errorView).getVisibility());
        VerifyMsisdnLinkActivity verified = openLink(member.msisdn, code);
        assertTrue(verified.isFinishing());
        // The member is re-read from the server to confirm the verified flag was stored, not only
        // shown.
        assertTrue(core().identityRepository().getMember(token).toBlocking().single().body().hasVerifiedMsisdn());
    }

    @Test
    public void aNewNumberIsSavedBeforeItsCodeIsSentAndAnotherMembersNumberIsRefused() {
        // A second member already owns "+4790000001", so entering its national part "90000001"
        // must be refused.
        server.identity().addMember("other@example.com", "+4790000001", "pw");
        IdentityBackend.Member member = server.identity().addMember("phone@example.com", "+4798765432", "pw");
        String token = logIn("phone@example.com", "pw");
        VerifyMsisdnActivity screen = Robolectric.buildActivity(VerifyMsisdnActivity.class,
                VerifyMsisdnActivity.IntentLauncher.createIntent(app, postAuth)).setup().get();
        idle();
        ((EditText) screen.findViewById(ViewIds.msisdn)).setText("90000001");
        screen.findViewById(ViewIds.primary).performClick();
        idle();
        // The duplicate is reported by a toast, and no code is sent to the member.
        assertEquals(app.getString(StringRes.identity_duplicated_msisdn_in_community), ShadowToast.getTextOfLatestToast());
        assertNull(server.identity().lastVerificationCode(member));

        ((EditText) screen.findViewById(ViewIds.msisdn)).setText("41234567");
        screen.findViewById(ViewIds.primary).performClick();
        idle();
        assertNotNull(server.identity().lastVerificationCode(member));
        assertEquals("+4741234567", core().identityRepository().getMember(token).toBlocking().single()
                .body().getProfile().getProperties().get("msisdn"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void parkingPlatesAreAddedAndRemovedInTheProfile() {
        String token = logIn(IdentityBackend.SEED_EMAIL, IdentityBackend.SEED_PASSWORD);
        IdentityCore core = core();
        // The presenter is built by hand from the component's parking access, custom fields and
        // event bus, with an empty runnable, so a recording view can capture its output without an
        // activity.
        LicensePlatesPresenter presenter = new LicensePlatesPresenter(core.parkingAccess(), () -> { },
                core.customFields(), core.eventBus());
        PlatesView view = new PlatesView();
        presenter.attachView(view);
        presenter.onResume();
        idle();
        // With no plates saved, the presenter shows one empty unregistered plate followed by a
        // BlankLpn entry.
        assertEquals(Arrays.asList(new NotRegisteredLpn(""), BlankLpn.INSTANCE), view.plates);

        // Typing into position 0 and saving registers the plate; the member's "license_plate"
        // property on the server must then hold it as a one-element list.
        presenter.setLicensePlateText(0, "AB12345");
        presenter.saveLicensePlates();
        idle();
        assertEquals(Arrays.asList(new RegisteredPlate("AB12345"), BlankLpn.INSTANCE), view.plates);
        assertEquals(Arrays.asList("AB12345"), core.identityRepository().getMember(token).toBlocking().single()
                .body().getProfile().getProperties().get("license_plate"));

        // Removing the only plate and saving unregisters it, which produces the second result and
        // returns the list to its initial empty state.
        presenter.removeLicensePlate(0);
        presenter.saveLicensePlates();
        idle();
        assertEquals(Arrays.asList(ParkingView.RegisterResult.RegisterSuccess,
                ParkingView.RegisterResult.UnregisterSuccess), view.results);
        assertEquals(Arrays.asList(new NotRegisteredLpn(""), BlankLpn.INSTANCE), view.plates);
        presenter.detachView();
    }

    @Test
    public void parkingScreenWithAnEndedSessionSaysSoAndLogsOut() {
        logIn(IdentityBackend.SEED_EMAIL, IdentityBackend.SEED_PASSWORD);
        // Expiring every access token on the server makes the next parking request fail with an
        // ended session.
        server.identity().expireAccessTokens();
        Robolectric.buildActivity(ParkingActivity.class).setup();
        idle();
        assertEquals(app.getString(StringRes.parking_session_expired), ShadowToast.getTextOfLatestToast());
        // The screen has to show the expired-session toast and call the app's logout exactly once.
        assertEquals(1, app.logouts);
    }

    /** Logs in through the identity API and stores the session as the login screen does; returns the access token. */
    private String logIn(String email, String password) {
        // Authenticates, then fetches the member with the new access token, because the session
        // needs the member and person ids and the profile needs the birthday and full name that
        // only the member record holds.
        IdentityCore core = core();
        AuthenticationRRO tokens = core.identityRepository().authenticateByEmail(email, password)
                .toBlocking().single().body();
        UserRRO user = core.identityRepository().getMember(tokens.accessToken).toBlocking().single().body();
        core.authManager().saveEmailSession(email, tokens.refreshToken, tokens.accessToken,
                user.getMemberId(), user.getPersonId());
        // The two trailing profile arguments are left null.
        core.authManager().saveUserProfile(user.getProfile().getPersonalDetails().getBirthday(),
                user.getProfile().getPersonalDetails().getFullName(), null, null);
        return tokens.accessToken;
    }

    /** Opens the verification link as the app's link parser hands it to the screen. */
    private VerifyMsisdnLinkActivity openLink(String msisdn, String token) {
        Intent intent = new Intent(app, VerifyMsisdnLinkActivity.class)
                .putExtra("no.dravanor.loyaltyapp.post_authentication_intent", postAuth);
        // Uri.encode turns "+" into "%2B", so "+4798765432" travels as "%2B4798765432"; an
        // unencoded "+" in a query can be read back as a space.
        new AppLinkParser(Uri.parse("southbay://app/verify?msisdn=" + Uri.encode(msisdn) + "&token=" + token))
                .addParamsToIntent(intent);
        VerifyMsisdnLinkActivity link = Robolectric.buildActivity(VerifyMsisdnLinkActivity.class, intent).setup().get();
        idle();
        return link;
    }

    private IdentityCore core() {
        return ComponentProvider.from(app);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only tasks already due on the main looper and does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records the plates shown and the save results. */
    private static final class PlatesView implements ParkingView {
        /**
         * Holds the list from the most recent LOADED state only, so other states cannot overwrite
         * the last loaded plates.
         */
        List<? extends Lpn> plates;
        final List<RegisterResult> results = new ArrayList<>();

        @Override public void showRegisterResult(RegisterResult result) { results.add(result); }

        @Override public void showViewState(ViewState state, List<? extends Lpn> licensePlates) {
            if (state == ViewState.LOADED) {
                plates = licensePlates;
            }
        }

        @Override public void showPlateUpdate(int position, String plate) { }
    }
}
