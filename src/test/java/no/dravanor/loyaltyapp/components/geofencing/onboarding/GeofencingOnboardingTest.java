/*
 * Checks that the onboarding screen is routed to exactly once: the first route call swaps the
 * requested intent for GeofencingOnboardingActivity, and after the user rejects onboarding the
 * requested screen opens and later route calls pass the intent through unchanged.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import no.dravanor.loyaltyapp.components.geofencing.Geofencing;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.AppRunner;
import no.dravanor.loyaltyapp.components.geofencing.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The onboarding screen is routed to once, before the first use. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App.class)
public class GeofencingOnboardingTest {

    @Test
    public void onboardingIsShownOnceThenTheNextScreenOpens() {
        Application app = RuntimeEnvironment.getApplication();
        // The device is given a GPS feature, which the test expects routing to require before it
        // sends the user to onboarding.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        Geofencing.Companion.initialize(app);
        Intent next = new Intent(app, GeofencingActivity.class);

        // The first route call swaps the intent for one that targets the onboarding activity.
        Intent routed = Geofencing.Companion.getOnboarding().route(next);
        assertEquals(GeofencingOnboardingActivity.class.getName(), routed.getComponent().getClassName());
        ActivityController<GeofencingOnboardingActivity> onboarding =
                Robolectric.buildActivity(GeofencingOnboardingActivity.class, routed).setup();
        // Rejecting onboarding still counts as having seen it: the activity finishes and starts
        // the original next intent.
        onboarding.get().findViewById(ViewIds.geofencingOnboardingReject).performClick();

        assertTrue(onboarding.get().isFinishing());
        assertEquals(next.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
        // Once onboarding is done, route returns the very same Intent instance, not a copy or
        // wrapper.
        assertSame(next, Geofencing.Companion.getOnboarding().route(next));
    }
}
