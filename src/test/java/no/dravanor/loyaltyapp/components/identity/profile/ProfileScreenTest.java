/*
 * Drives the profile, forced profile update and parking screens under Robolectric against a
 * StandinServer that is started fresh for each test. logIn authenticates through the app's own
 * identity repository and saves the session before any activity is built, so the screens open
 * already logged in. After every click the main looper is idled so that queued saves and loads
 * finish. The assertions then read what the screens stored through server.identity().profileOf.
 * The static helpers walk view trees depth-first to find, fill or answer fields by their text,
 * hint or type.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePagerAdapter;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityCore;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import org.greenrobot.eventbus.EventBus;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.IdentityBackend;
import standin.server.StandinServer;

/**
 * The profile screen: a logged-in member's details from members/me, an edit saved; the forced
 * profile update's required page filled and saved; with parking on, the licence plate entry opening
 * the plates screen, whose changes are saved. On the identity
 * test Application, as the App does not provide identity's AuthProvider yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IdentityTestApp.class)
public class ProfileScreenTest {
    /**
     * Created and started in setUp and stopped in tearDown, so each test sees only the members and
     * profiles it set up itself.
     */
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        // Clearing the cached component, the AuthManager instance and the default EventBus makes
        // each test build them anew, so no session or subscriber from an earlier test carries
        // over.
        ReflectionHelpers.setStaticField(ComponentProvider.class, "component", null);
        ReflectionHelpers.setStaticField(AuthManager.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Running RxJava IO work on the calling thread makes the network calls finish inside the
        // click or idle that starts them, so the server already holds the result when the test
        // asserts.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = new StandinServer();
        server.start();
    }

    @After
    public void tearDown() {
        // Hooks are reset before stopping the server so later tests start with the default IO
        // scheduler.
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void memberSeesProfileAndSavesAnEdit() {
        // The seed member is the one whose first name "Sam" and birthday 1990-05-17 this test
        // expects to find and keep.
        logIn(IdentityBackend.SEED_EMAIL, IdentityBackend.SEED_PASSWORD);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().visible().get();
        // Idling lets the profile load from the server and the form render its fields before the
        // test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        View details = profile.getFragmentManager().findFragmentByTag("fragments.personal_details").getView();
        // Looking the field up by its shown value proves the loaded profile reached the form;
        // withText returns null otherwise, which the assertNotNull catches.
        EditText firstName = withText(details.findViewById(ViewIds.fields), "Sam");
        assertNotNull(firstName);

        firstName.setText("Samantha");
        // The consent radio groups are answered before submitting; answerNo clicks every "No"
        // button under the details view.
        answerNo(details); // the required consents
        details.findViewById(ViewIds.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> saved = server.identity().profileOf(IdentityBackend.SEED_EMAIL);
        assertEquals("Samantha", saved.get("first_name"));
        // The birthday was not edited, so finding it unchanged shows the save keeps fields the
        // member did not touch.
        assertEquals("1990-05-17", saved.get("birthday"));
    }

    @Test
    public void newMemberFillsTheRequiredPageOfTheForcedUpdate() {
        // A second member beside the seed one, so the forced update works on this member's own
        // profile.
        server.identity().addMember("new@example.com", null, "pw");
        logIn("new@example.com", "pw");
        ProfileUpdateActivity update = Robolectric.buildActivity(ProfileUpdateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first page's button moves the pager on to page index 1, the page with the required
        // fields.
        update.findViewById(ViewIds.profile_update_first_page_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = update.findViewById(ViewIds.pager);
        // getCachedFragment(1) gives the fragment the adapter built for page index 1; its view
        // holds the fields to fill.
        View page = ((ProfileUpdatePagerAdapter) pager.getAdapter()).getCachedFragment(1).getView();
        // fill gives empty name fields "New", the value read back from the server below.
        fill(page.findViewById(ViewIds.fields));
        page.findViewById(ViewIds.profile_update_page_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New", server.identity().profileOf("new@example.com").get("first_name"));
        // Page index 2 shows the pager advanced only once the save went through.
        assertEquals(2, pager.getCurrentItem()); // on to the interests page
    }

    /**
     * The parking flag on the test application is set before logging in and building the activity,
     * so the profile form includes the licence plate entry.
     */
    @Test
    public void parkingEntryOpensThePlatesWhichAreAddedAndRemoved() {
        ((IdentityTestApp) RuntimeEnvironment.getApplication()).parking = true;
        logIn(IdentityBackend.SEED_EMAIL, IdentityBackend.SEED_PASSWORD);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View details = profile.getFragmentManager().findFragmentByTag("fragments.personal_details").getView();
        // The entry is found by its tag; clicking it starts another activity instead of editing in
        // place.
        details.findViewWithTag("field:license_plate").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities rather than launching them, so the intent is read
        // back here and used to build the next screen.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ParkingActivity.class.getName(), next.getComponent().getClassName());

        // Building ParkingActivity from the recorded intent gives it whatever extras the profile
        // screen put there.
        ParkingActivity parking = Robolectric.buildActivity(ParkingActivity.class, next).setup().visible().get();
        RecyclerView plates = parking.findViewById(ViewIds.plateList);
        // Row 0 is the entry row shown when the list first appears.
        plate(plates, 0).setText("AB12345");
        // The button sits in row 1; after the click row 1 takes the second plate, as the next line
        // shows.
        row(plates, 1).findViewById(ViewIds.nextRegistrationButton).performClick(); // another plate
        plate(plates, 1).setText("CD67890");
        parking.findViewById(ViewIds.parkingSaveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The server stores the plates as a list in the order they were entered.
        assertEquals(List.of("AB12345", "CD67890"), server.identity().profileOf(IdentityBackend.SEED_EMAIL).get("license_plate"));

        // Removing row 0 opens an AlertDialog; its positive button confirms, and the removal is
        // saved without another click on the save button.
        row(plates, 0).findViewById(ViewIds.removeBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("CD67890"), server.identity().profileOf(IdentityBackend.SEED_EMAIL).get("license_plate"));
    }

    /** The plate list's row at this position, laid out first. */
    private static View row(RecyclerView plates, int position) {
        // Idling first lets pending adapter changes, such as a row just added, reach the list
        // before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView creates view holders only during layout, so measuring it at exactly 480
        // by 800 and laying it out gives the visible rows holders.
        plates.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        plates.layout(0, 0, 480, 800);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out,
        // which would fail here with a NullPointerException.
        return plates.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The plate field of the list's entry row at this position. */
    private static EditText plate(RecyclerView plates, int position) {
        return row(plates, position).findViewById(ViewIds.parkingLpn);
    }

    /**
     * Uses the identity component the application already provides, so the activities later find
     * this same session through it.
     */
    private static void logIn(String email, String password) {
        IdentityCore core = ComponentProvider.from(RuntimeEnvironment.getApplication());
        AuthenticationRRO tokens = core.identityRepository()
                .authenticateByEmail(email, password).toBlocking().single().body();
        // The member lookup needs the access token from the first call, so the two blocking
        // requests must run in this order.
        UserRRO user = core.identityRepository().getMember(tokens.accessToken).toBlocking().single().body();
        // Saving the tokens with the member and person ids is what lets the activities start
        // logged in.
        core.authManager().saveEmailSession(email, tokens.refreshToken, tokens.accessToken,
                user.getMemberId(), user.getPersonId());
    }

    /** Fills the page's empty fields: birthday and gender as their pickers show them, names "New". */
    private static void fill(View view) {
        // Only empty fields are filled, so values the form already shows stay as they are.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            // String.valueOf turns a missing hint into "null", so a field without a hint gets
            // "New". A hint starting with "Birthday" gets "17/05/1990".
            String hint = String.valueOf(((EditText) view).getHint());
            ((EditText) view).setText(hint.startsWith("Birthday") ? "17/05/1990" : hint.startsWith("Gender") ? "Woman" : "New");
        }
        // Recursing into every child reaches fields nested at any depth.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Checks every consent's "no" answer under the view. */
    private static void answerNo(View view) {
        // Only radio buttons whose text is exactly "No" are clicked; every matching button under
        // the view is clicked, not just the first one.
        if (view instanceof RadioButton && "No".equals(((RadioButton) view).getText().toString())) {
            view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                answerNo(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The first text field under the view showing this text, or null. */
    private static EditText withText(View view, String text) {
        if (view instanceof EditText && text.equals(((EditText) view).getText().toString())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = withText(((ViewGroup) view).getChildAt(i), text);
                // The search stops at the first match in depth-first order.
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
