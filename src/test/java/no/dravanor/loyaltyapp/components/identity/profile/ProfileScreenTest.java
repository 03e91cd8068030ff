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

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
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
 * The profile screen: a logged-in member's details from members/me, an edit saved. On the identity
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
        IdentityCore core = ComponentProvider.from(RuntimeEnvironment.getApplication());
        AuthenticationRRO tokens = core.identityRepository()
                .authenticateByEmail(IdentityBackend.SEED_EMAIL, IdentityBackend.SEED_PASSWORD).toBlocking().single().body();
        UserRRO user = core.identityRepository().getMember(tokens.accessToken).toBlocking().single().body();
        core.authManager().saveEmailSession(IdentityBackend.SEED_EMAIL, tokens.refreshToken, tokens.accessToken,
                user.getMemberId(), user.getPersonId());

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
