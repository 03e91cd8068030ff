/*
 * Shows the geofencing onboarding screen and lets the injected presenter drive it through the view
 * methods below. The presenter asks for the fine-location permission and the location settings
 * through this activity. Their results come back in onRequestPermissionsResult and
 * onActivityResult, which hand control back to the presenter. When the presenter calls
 * showCompleted, the activity reports RESULT_OK, starts the intent it was created with or
 * relaunches the app, and finishes. createPresenter reads the component, so onCreate builds the
 * component before calling super.onCreate.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import no.dravanor.loyaltyapp.components.geofencing.ColorResourceIds
import no.dravanor.loyaltyapp.components.geofencing.GeofencingBaseActivity
import no.dravanor.loyaltyapp.components.geofencing.GeofencingView
import no.dravanor.loyaltyapp.components.geofencing.R
import no.dravanor.loyaltyapp.components.geofencing.StringRes
import no.dravanor.loyaltyapp.components.geofencing.ViewIds
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponentHolder
import no.dravanor.loyaltyapp.components.geofencing.di.components.ActivityComponentImpl
import no.dravanor.loyaltyapp.components.geofencing.di.components.ActivityComponent
import no.dravanor.loyaltyapp.components.geofencing.di.modules.GeofencingViewModule
import no.dravanor.loyaltyapp.components.geofencing.util.toast

internal class GeofencingOnboardingActivity :
        GeofencingBaseActivity<OnboardingView, OnboardingPresenter>(),
        OnboardingView {

    /**
     * onRequestPermissionsResult handles only results with this code; any other code goes to the
     * superclass.
     */
    private val permissionRequestCode = 222
    /**
     * onActivityResult calls presenter.onResume only for results with this code, so the presenter
     * checks the state again after the settings screen returns.
     */
    private val locationSettingsRequestCode = 333
    /**
     * Because it is lateinit, reading it before initComponent has run throws, so createPresenter
     * depends on onCreate's order.
     */
    lateinit var component: ActivityComponent

    companion object {
        private const val NEXT_INTENT_KEY = "next_intent"

        /**
         * The follow-up intent may be null. showCompleted starts it when present; otherwise it
         * restarts the app, but only if this activity is the task root.
         */
        fun createIntent(context: Context, intent: Intent?): Intent {
            val i = Intent(context, GeofencingOnboardingActivity::class.java)
            i.putExtra(NEXT_INTENT_KEY, intent)
            return i
        }
    }

    /**
     * Wrapping the base context lets ViewPump's interceptors act on every view this activity
     * inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * The lifecycle listener and the injected component are set before super.onCreate, so the base
     * class finds them ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setLifecycleListener(app.ui.base.TaskFrontHelper(this))
        initComponent()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geofencing_onboarding)

        // Google API client with a high-accuracy location request
        googleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API).build()
        locationRequest = LocationRequest.create()
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // connect() returns at once, and the connection completes asynchronously.
        googleApiClient?.connect()

        setupViews()
        applyStatusBarColor()
    }

    private fun applyStatusBarColor() {
        // Window.statusBarColor exists only from Lollipop on, so older devices keep their default
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour only takes effect when the window draws the system bar
            // backgrounds, so this flag is set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this,
                    ColorResourceIds.geofencing_onboarding_background_color)
        }
    }

    private fun setupViews() {
        // Both buttons go to the presenter. If the layout lacks one of these ids, the !! throws.
        findViewById<Button>(ViewIds.geofencingOnboardingAccept)!!.setOnClickListener { presenter.onEnableClicked() }
        findViewById<Button>(ViewIds.geofencingOnboardingReject)!!.setOnClickListener { presenter.onSkipClicked() }
        val textView = findViewById<TextView>(ViewIds.geofencingHeaderText)
        // The title string is used as a format pattern, with the app name as its only argument.
        textView!!.text = String.format(getString(StringRes.geofencing_onboarding_title), getString(StringRes.geofencing_app_name))
    }

    /**
     * Returns null when the activity was started without a follow-up intent from createIntent.
     */
    private fun getNextIntent(): Intent? {
        return intent.getParcelableExtra(NEXT_INTENT_KEY)
    }

    private fun initComponent() {
        // Joins the app-wide geofencing component with a module built around this activity, then
        // injects this activity's fields.
        component = ActivityComponentImpl.builder()
                .setComponent(GeofencingComponentHolder.INSTANCE.getComponent(application))
                .setModule(GeofencingViewModule(this))
                .build()
        component.inject(this)
    }

    override fun requestLocationPermission() {
         ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), permissionRequestCode)
    }

    override fun isLocationPermissionGranted(): Boolean {
        return isLocationPermissionGranted2()
    }

    override fun requestBackgroundPermission() {
        // The background step goes through checkLocationSettings2, which receives the presenter
        // typed as BasePresenter<GeofencingView>.
        checkLocationSettings2(presenter as BasePresenter<GeofencingView>)
    }

    override fun isBackgroundPermissionGranted(): Boolean {
       return isBackgroundPermissionGranted2()
    }

    override fun showCompleted() {
        // The result is set before finish() so that the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        val nextIntent = getNextIntent()
        if (nextIntent != null) {
            startActivity(nextIntent)
        } else if (isTaskRoot) {
            restartApp()
        }
        finish()
    }

    override fun showGeofencingEnabled() {
        toast(getString(StringRes.geofencing_permission_accepted))
    }

    override fun createPresenter(): OnboardingPresenter {
        return component.onboardingPresenter
    }

    fun restartApp() {
        startActivity(packageManager.getLaunchIntentForPackage(packageName))
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array means the request was interrupted, and it counts as
            // declined. On a grant, onEnableClicked runs again, so the flow resumes from the same
            // entry point as the accept button.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onEnableClicked()
            } else {
                toast(getString(StringRes.geofencing_permission_declined))
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == locationSettingsRequestCode){
            presenter.onResume()
        }
    }
}
