/*
 * Exercises the switch on the geofencing screen inside the full App under AppRunner. The
 * application is created lazily on first use, and RxJava's io work is made synchronous. Tapping
 * the switch row turns geofencing on at once when location permission is granted; otherwise it
 * asks for ACCESS_FINE_LOCATION, and the test feeds back the result itself. Each case checks the
 * switch, the stored enabled flag read through GeofencingComponentHolder, and the toast text. The
 * granted case also checks that the StandinServer saw one fence download.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.CompoundButton;

import java.util.List;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.AppRunner;
import no.dravanor.loyaltyapp.app.AppTests;
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponentHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StandinServer;

/** Turning location-based offers on from the geofencing screen. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App.class)
public class GeofencingActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = AppTests.startServer();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void enablingWithThePermissionGrantedTurnsGeofencingOn() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The permission and both location providers are set up before the screen opens, so the
        // tap can turn geofencing on without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The unqualified R here is the geofencing package's resource class, while the navigation
        // title comes from the app's southbay R.
        GeofencingActivity activity = AppTests.open(GeofencingActivity.class,
                no.dravanor.loyaltyapp.southbay.R.string.main_navigation_geofencing);
        CompoundButton state = activity.findViewById(R.id.geofencingState);
        // The switch must start unchecked, so that the tap below is what turns it on.
        assertFalse(state.isChecked());

        activity.findViewById(R.id.geofencingStateLayout).performClick();

        assertTrue(state.isChecked());
        assertTrue(GeofencingComponentHolder.INSTANCE.getComponent(app).getStorage().isEnabled());
        assertEquals(app.getString(R.string.geofencing_permission_accepted), ShadowToast.getTextOfLatestToast());
        // The fence download only shows up after this idle runs the queued main-looper work.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("geofencing-prod/fences.json"), server.geofencing().downloads());
    }

    @Test
    public void enablingWithThePermissionDeniedLeavesGeofencingOff() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Built directly with no permission granted, so the tap must request it.
        GeofencingActivity activity = Robolectric.buildActivity(GeofencingActivity.class).setup().get();

        activity.findViewById(R.id.geofencingStateLayout).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // Robolectric records the request without answering it, so the denial is delivered by
        // calling the callback with the recorded request code.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});

        assertFalse(((CompoundButton) activity.findViewById(R.id.geofencingState)).isChecked());
        assertFalse(GeofencingComponentHolder.INSTANCE.getComponent(app).getStorage().isEnabled());
        assertEquals(app.getString(R.string.geofencing_permission_declined), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPermissionResultIsTakenAsDeclined() {
        App app = (App) RuntimeEnvironment.getApplication();
        GeofencingActivity activity = Robolectric.buildActivity(GeofencingActivity.class).setup().get();

        activity.findViewById(R.id.geofencingStateLayout).performClick();
        // Empty permission and result arrays, which Android passes when a request is interrupted,
        // must count as a denial.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[0], new int[0]);

        assertFalse(((CompoundButton) activity.findViewById(R.id.geofencingState)).isChecked());
        assertFalse(GeofencingComponentHolder.INSTANCE.getComponent(app).getStorage().isEnabled());
        assertEquals(app.getString(R.string.geofencing_permission_declined), ShadowToast.getTextOfLatestToast());
    }
}
