/*
 * Robolectric tests for coupon browsing and activation against a StandinServer bound to the port
 * of the app's coupons_api_base_url. CouponsTestApp's member, trigger, mode and loginsStarted set
 * and record how the app behaves. setUp nulls cached static components, sets up Picasso's provider
 * and makes Rx IO run immediately, and tearDown undoes Rx and stops the server. Activation tests
 * sign member 7 in on both the app and the server and open a coupon's details. They press
 * activation, supply the trigger (timer, a scanned code, an NFC tag intent or the shop page),
 * confirm the dialog and read the use count the server recorded for that member.
 */
package no.dravanor.loyaltyapp.components.coupons;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentProvider;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.southbay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StandinServer;

/** The coupon screens against the stand-in server: browsing, activation by timer, QR code, NFC tag and web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CouponsTestApp.class)
public class CouponsTest {
    /**
     * Created in setUp on the app's configured port and stopped in tearDown. Tests read recorded
     * use counts from it.
     */
    private StandinServer server;
    /**
     * The running application, cast so tests can set member, trigger and mode before opening a
     * screen.
     */
    private CouponsTestApp app;

    @Before
    public void setUp() throws Exception {
        // Both holders cache components in static fields. Nulling them makes this test build
        // components against its own app and server.
        resetStatic(CouponsComponentProvider.class, "instance");
        resetStatic(DmpComponentHolder.class, "component");
        Robolectric.setupContentProvider(PicassoProvider.class);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = (CouponsTestApp) RuntimeEnvironment.getApplication();
        // The port is read from the app's API base URL, so requests sent to that address reach
        // this server.
        server = new StandinServer(URI.create(app.getString(R.string.coupons_api_base_url)).getPort());
        server.start();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void loggedOutMemberSeesCouponsAndIsSentToLogin() {
        CouponCategoriesActivity activity = Robolectric.buildActivity(CouponCategoriesActivity.class).setup().get();
        idle();

        RecyclerView coupons = activity.findViewById(IdResources.recycler);
        // No member is signed in, yet the two coupons still list. Tapping the second one starts a
        // login through the app and opens no screen.
        assertEquals(2, coupons.getAdapter().getItemCount());
        coupons.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(1, app.loginsStarted.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void categoryWithoutRunningOffersSaysSoAndCloses() {
        signIn();
        // The "later" category has no running offer, so the screen shows the empty-collections
        // toast and finishes.
        CategoryDetailsActivity activity = openDetails("later", "future-cinema");

        assertEquals(app.getString(CouponStrings.offer_collections_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timerActivationCountsDown() {
        signIn();
        CategoryDetailsActivity activity = openDetails("bakery-10");
        activity.findViewById(IdResources.activation_button).performClick();
        confirmActivation(activity);
        // Moves the main looper clock on by three seconds so the countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, server.coupons().useCount(7, "bakery-10"));
        TextView timer = activity.findViewById(IdResources.activation_timer);
        // The timer text is parsed as whole seconds after trimming. Three seconds after
        // confirming, it must lie strictly between 50 and 60.
        int secondsLeft = Integer.parseInt(timer.getText().toString().trim());
        assertTrue("seconds left: " + secondsLeft, secondsLeft > 50 && secondsLeft < 60);
    }

    @Test
    public void usedCouponsShowTheirStateAndASecondUseIsRefused() throws Exception {
        signIn();
        // These uses go straight to the server over HTTP, so the screens open on coupons that are
        // already used.
        use("coffee-2-for-1"); // limited to one use, used up
        use("bakery-10"); // unlimited, still running

        CategoryDetailsActivity usedUp = openDetails("coffee-2-for-1");
        // A used-up coupon hides its activation button, and after one second its footer progress
        // is shown.
        assertEquals(View.GONE, usedUp.findViewById(IdResources.activation_button).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, usedUp.findViewById(IdResources.footer_progress).getVisibility()); // its timer runs

        CategoryDetailsActivity running = openDetails("bakery-10");
        running.findViewById(IdResources.activation_button).performClick();
        confirmActivation(running);

        // The use made earlier leaves the count at 1. The second activation through the screen
        // adds nothing and shows the generic error toast.
        assertEquals(1, server.coupons().useCount(7, "bakery-10"));
        assertEquals(app.getString(CouponStrings.error_unknown), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrCodeFromATillActivatesTheCoupon() throws Exception {
        signIn();
        app.trigger = ActivationTrigger.QR_CODE;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(CouponCategoriesActivity.class).setup(); // loads the tills' codes
        idle();
        CategoryDetailsActivity activity = openDetails("bakery-10");
        activity.findViewById(IdResources.activation_button).performClick();
        idle();

        // A code that matches no till activates nothing, and the count stays 0. The known till
        // code that follows opens the dialog to confirm.
        scan(activity, "NOT-A-TILL");
        assertEquals(0, server.coupons().useCount(7, "bakery-10"));
        scan(activity, "TILL-0002");
        confirmActivation(activity);

        assertEquals(1, server.coupons().useCount(7, "bakery-10"));
    }

    @Test
    public void nfcTagOfATillActivatesTheCoupon() throws Exception {
        signIn();
        Robolectric.buildActivity(CouponCategoriesActivity.class).setup(); // loads the tills' codes
        idle();
        ActivityController<CategoryDetailsActivity> details = startNfcActivation();

        // The reader's part: the tag as the system hands it over, with the till's code in its NDEF message.
        Bundle ndef = new Bundle();
        ndef.putParcelable("ndefmsg", new NdefMessage(NdefRecord.createMime("text/plain", "TILL-0001".getBytes(UTF_8))));
        ndef.putInt("ndefmaxlength", 64);
        ndef.putInt("ndefcardstate", 1);
        ndef.putInt("ndeftype", 2);
        // createMockTag is reached by reflection because it is not public API. The tag gets a
        // one-byte id and one technology entry whose extras are the bundle built above.
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, new byte[] {1}, new int[] {6}, new Bundle[] {ndef}, 0L);
        // Delivers the tag to the already running details screen the way a discovered-NDEF intent
        // would arrive.
        details.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        confirmActivation(details.get());

        assertEquals(1, server.coupons().useCount(7, "bakery-10"));
    }

    @Test
    public void nfcTagWithoutNdefIsIgnored() throws Exception {
        signIn();
        ActivityController<CategoryDetailsActivity> details = startNfcActivation();

        // An NfcA tag with no NDEF technology.
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, new byte[] {1}, new int[] {1}, new Bundle[] {new Bundle()}, 0L);
        details.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        idle();

        // A tag without NDEF data opens no activation dialog and records no use.
        assertNull(details.get().getFragmentManager().findFragmentByTag("ActivationDialogFragment"));
        assertEquals(0, server.coupons().useCount(7, "bakery-10"));
    }

    /** With NFC on, opens the bakery coupon and taps its activation button, so the reader waits for a tag. */
    private ActivityController<CategoryDetailsActivity> startNfcActivation() {
        // The trigger allows both NFC and QR. The camera permission and the NFC system feature are
        // granted so the screen can take either path.
        app.trigger = ActivationTrigger.NFC_AND_QR_CODE;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<CategoryDetailsActivity> details = Robolectric.buildActivity(CategoryDetailsActivity.class,
                CategoryDetailsActivity.createIntent(app, "food", "bakery-10")).setup();
        idle();
        details.get().findViewById(IdResources.activation_button).performClick();
        idle();
        return details;
    }

    @Test
    public void webViewModeActivatesOnTheShopsPage() {
        signIn();
        // In webview mode, confirming activation records the use and then opens the shop's page.
        app.mode = ActivationMode.WEBVIEW;
        CategoryDetailsActivity activity = openDetails("fashion", "shoes-web");
        activity.findViewById(IdResources.activation_button).performClick();
        confirmActivation(activity);

        assertEquals(1, server.coupons().useCount(7, "shoes-web"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivateActivity.class.getName(), page.getComponent().getClassName());
        // The "uri" extra is the shop page for this coupon on the server's address.
        assertEquals("http://127.0.0.1:8765/coupons/shop/shoes", page.getParcelableExtra("uri").toString());

        // the open page, handed another coupon's page, loads that one
        ActivityController<WebActivateActivity> web = Robolectric.buildActivity(WebActivateActivity.class, page).setup();
        // A new intent to the open page screen loads the other coupon's URL in the same WebView.
        web.newIntent(WebActivateActivity.createIntent(app, Uri.parse(server.baseUrl() + "coupons/shop/bags")));
        assertEquals(server.baseUrl() + "coupons/shop/bags",
                shadowOf((WebView) web.get().findViewById(R.id.contentView)).getLastLoadedUrl());
    }

    private void signIn() {
        // The app's member and the server's session share id 7 and "token-7"; activation calls
        // need both to agree.
        app.member = CouponsTestApp.member(7, "token-7");
        server.coupons().signIn("token-7", 7);
    }

    /** Uses a coupon at the server the way the app's useoffer call does, outside the screens. */
    private void use(String offerId) throws Exception {
        // The body names member 7 and the app's own API key, so the server counts the use for the
        // signed-in member.
        String body = "{\"external_id\": 7, \"person_id\": 1007, \"apiKey\": \""
                + app.getString(R.string.coupons_api_key) + "\", \"offerId\": \"" + offerId + "\"}";
        HttpResponse<String> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(server.baseUrl() + "offers/useoffer")).POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
        // Only a 200 reply counts as a completed use.
        assertEquals(200, reply.statusCode());
    }

    private CategoryDetailsActivity openDetails(String couponId) {
        // Coupons without a named category are opened under "food".
        return openDetails("food", couponId);
    }

    private CategoryDetailsActivity openDetails(String categoryId, String couponId) {
        Intent intent = CategoryDetailsActivity.createIntent(app, categoryId, couponId);
        CategoryDetailsActivity activity = Robolectric.buildActivity(CategoryDetailsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Presses OK in the activation dialog. */
    private static void confirmActivation(CategoryDetailsActivity activity) {
        // Idling first lets the dialog fragment be added before it is looked up by its tag. Idling
        // after lets the activation that follows OK finish.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("ActivationDialogFragment");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The camera's part: hands the code to the barcode view as its decoder thread does. */
    private static void scan(CategoryDetailsActivity activity, String code) throws Exception {
        BarcodeView barcodeView = activity.findViewById(IdResources.rewardsBarcodeScanner);
        // The barcode view keeps its decode callback in a private field, read here by reflection.
        Field field = BarcodeView.class.getDeclaredField("resultCallback");
        field.setAccessible(true);
        Handler.Callback decoder = (Handler.Callback) field.get(barcodeView);
        // A decode-succeeded message carrying a QR result with the given text. Calling
        // handleMessage on the test thread delivers it as the decoder would.
        Message message = Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        decoder.handleMessage(message);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets a static field to null by reflection; a name not declared on the type throws
     * NoSuchFieldException.
     */
    private static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
