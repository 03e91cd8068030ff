package no.dravanor.loyaltyapp.components.identity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import java.util.Map;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import org.greenrobot.eventbus.EventBus;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.IdentityBackend;
import standin.server.StandinServer;

/**
 * The profile screen: a logged-in member's details from members/me, an edit saved; the forced
 * profile update's required page filled and saved. On the identity
 * test Application, as the App does not provide identity's AuthProvider yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IdentityTestApp.class)
public class ProfileScreenTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(ComponentProvider.class, "component", null);
        ReflectionHelpers.setStaticField(AuthManager.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = new StandinServer();
        server.start();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void memberSeesProfileAndSavesAnEdit() {
        logIn(IdentityBackend.SEED_EMAIL, IdentityBackend.SEED_PASSWORD);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View details = profile.getFragmentManager().findFragmentByTag("fragments.personal_details").getView();
        EditText firstName = withText(details.findViewById(ViewIds.fields), "Sam");
        assertNotNull(firstName);

        firstName.setText("Samantha");
        answerNo(details); // the required consents
        details.findViewById(ViewIds.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> saved = server.identity().profileOf(IdentityBackend.SEED_EMAIL);
        assertEquals("Samantha", saved.get("first_name"));
        assertEquals("1990-05-17", saved.get("birthday"));
    }

    @Test
    public void newMemberFillsTheRequiredPageOfTheForcedUpdate() {
        server.identity().addMember("new@example.com", null, "pw");
        logIn("new@example.com", "pw");
        ProfileUpdateActivity update = Robolectric.buildActivity(ProfileUpdateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        update.findViewById(ViewIds.profile_update_first_page_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = update.findViewById(ViewIds.pager);
        View page = ((ProfileUpdatePagerAdapter) pager.getAdapter()).getCachedFragment(1).getView();
        fill(page.findViewById(ViewIds.fields));
        page.findViewById(ViewIds.profile_update_page_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New", server.identity().profileOf("new@example.com").get("first_name"));
        assertEquals(2, pager.getCurrentItem()); // on to the interests page
    }

    private static void logIn(String email, String password) {
        IdentityCore core = ComponentProvider.from(RuntimeEnvironment.getApplication());
        AuthenticationRRO tokens = core.identityRepository()
                .authenticateByEmail(email, password).toBlocking().single().body();
        UserRRO user = core.identityRepository().getMember(tokens.accessToken).toBlocking().single().body();
        core.authManager().saveEmailSession(email, tokens.refreshToken, tokens.accessToken,
                user.getMemberId(), user.getPersonId());
    }

    /** Fills the page's empty fields: birthday and gender as their pickers show them, names "New". */
    private static void fill(View view) {
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            String hint = String.valueOf(((EditText) view).getHint());
            ((EditText) view).setText(hint.startsWith("Birthday") ? "17/05/1990" : hint.startsWith("Gender") ? "Woman" : "New");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Checks every consent's "no" answer under the view. */
    private static void answerNo(View view) {
        if (view instanceof RadioButton && ((RadioButton) view).getText().toString().endsWith("__no__")) {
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
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
