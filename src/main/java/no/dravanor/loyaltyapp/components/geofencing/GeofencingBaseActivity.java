/*
 * Base activity for geofencing screens, built on Mosby's MvpActivity. It checks device location
 * settings against a LocationRequest that the subclass supplies, then reports back to a presenter.
 * Subclasses must call setLocationRequest before checkLocationSettings2. When the Play Services
 * settings check completes, it resumes the presenter, starts a system resolution, or shows a
 * toast. An optional TaskFrontHelper is called on finish and on new intents.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.geofencing.onboarding.BasePresenter;
import no.dravanor.loyaltyapp.components.geofencing.util.GeofencingUtilsKt;
import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;
import app.ui.base.TaskFrontHelper;

public abstract class GeofencingBaseActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends com.hannesdorfmann.mosby3.mvp.MvpActivity<V, P> {

    static {
        // The final fields are declared further down. The static initializer can assign them
        // because it runs once, at class load.
        resolutionRequestCode = 333;
        settingsRequestCode = 222;
    }

    /**
     * Request code passed to startResolutionForResult when the location settings can be resolved.
     */
    public static final int getResolutionRequestCode() {
        return resolutionRequestCode;
    }

    public static final int getSettingsRequestCode() {
        return settingsRequestCode;
    }

    private GoogleApiClient googleApiClient;

    private LocationRequest locationRequest;

    /**
     * Optional. When it is null, finish and onNewIntent only call super.
     */
    private TaskFrontHelper lifecycleListener;

    protected final GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    protected final LocationRequest getLocationRequest() {
        return locationRequest;
    }

    public final boolean isLocationPermissionGranted2() {
        return GeofencingUtilsKt.isLocationPermissionGranted(this);
    }

    /**
     * Answers through GeofencingUtilsKt.isLocationInHighAccuracy, so the result is whatever that
     * helper reports for this activity.
     */
    public final boolean isBackgroundPermissionGranted2() {
        return GeofencingUtilsKt.isLocationInHighAccuracy(this);
    }

    /**
     * A LocationRequest must be set beforehand. Otherwise Objects.requireNonNull throws
     * NullPointerException before any check is sent. The check runs asynchronously, and its result
     * arrives on the listener below.
     */
    public void checkLocationSettings2(final BasePresenter<GeofencingView> presenter) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationRequest locationRequest = this.locationRequest;
        Objects.requireNonNull(locationRequest);
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettings = builder.build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettings);
        OnCompleteListener<LocationSettingsResponse> listener = new OnCompleteListener<LocationSettingsResponse>() {

            @Override
            public final void onComplete(Task<LocationSettingsResponse> it) {
                try {
                    // getResult rethrows a failed task's ApiException, which sends control to the
                    // catch. On success the response is ignored and the presenter is simply
                    // resumed.
                    LocationSettingsResponse response = it.getResult(ApiException.class);
                    presenter.onResume();
                } catch (ApiException exception) {
                    int statusCode = exception.getStatusCode();
                    // Any other status code falls through the switch with no reaction.
                    switch(statusCode) {
                        // Location settings can be fixed by asking the user
                        case 6:

                            try {
                                // The cast and the resolution launch are both guarded. If either
                                // fails, nothing is shown and the presenter is not resumed.
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                resolvable.startResolutionForResult(GeofencingBaseActivity.this, Companion.getResolutionRequestCode());
                            } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                               ;
                            }
                            break;
                        // Location settings cannot be changed on this device
                        case 8502:
                            // Here the user only gets a toast, and the presenter is not resumed.
                            Activity activity = GeofencingBaseActivity.this;
                            String message = activity.getString(R.string.geofencing_device_not_supported);
                            GeofencingUtilsKt.toast(activity, message);
                    }

                }

            }
        };
        // The listener runs when the task completes, after this method has returned.
        task.addOnCompleteListener(listener);
    }

    public static final GeofencingBaseActivity.BaseActivityCompanion Companion = new GeofencingBaseActivity.BaseActivityCompanion();
    private static final int resolutionRequestCode;
    private static final int settingsRequestCode;

    protected final void setLifecycleListener(TaskFrontHelper lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    protected final void setGoogleApiClient(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    protected final void setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
    }

    @Override
    public void finish() {
        super.finish();
        // The field is copied to a local before the null check, so the call uses the same
        // reference that was checked.
        TaskFrontHelper listener = this.lifecycleListener;
        if(listener != null) {
            listener.bringTaskToFront();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The helper can act on the new intent's flags after the activity itself has received the
        // intent.
        TaskFrontHelper listener = this.lifecycleListener;
        if(listener != null) {
            listener.handleIntentFlags(intent);
        }

    }

    public static final class BaseActivityCompanion {
        public final int getResolutionRequestCode() {
            return GeofencingBaseActivity.getResolutionRequestCode();
        }

        public final int getSettingsRequestCode() {
            return GeofencingBaseActivity.getSettingsRequestCode();
        }

        private BaseActivityCompanion() {
        }
    }
}
