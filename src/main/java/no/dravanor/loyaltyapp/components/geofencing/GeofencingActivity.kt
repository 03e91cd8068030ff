/*
 * Screen that shows and toggles geofencing through a switch row, asks for location permissions and
 * fills in header and footer texts. onCreate builds the activity's dependency component first,
 * which supplies the navigation delegate and the presenter. The presenter decides the state and
 * calls back through the view methods that set the switch or show toasts. Permission results under
 * the settings request code enable geofencing, and activity results under the resolution code run
 * presenter.onResume again. onCreate also sets up a Google API client and a high-accuracy location
 * request in fields inherited from the base activity.
 */
package no.dravanor.loyaltyapp.components.geofencing

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import app.ui.base.TaskFrontHelper
import h.a.a.a.b.a.navigation.DrawerDelegate
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponentHolder
import no.dravanor.loyaltyapp.components.geofencing.di.components.ActivityComponentImpl
import no.dravanor.loyaltyapp.components.geofencing.di.components.ActivityComponent
import no.dravanor.loyaltyapp.components.geofencing.di.modules.GeofencingViewModule
import no.dravanor.loyaltyapp.components.geofencing.onboarding.BasePresenter
import no.dravanor.loyaltyapp.components.geofencing.util.toast

class GeofencingActivity : GeofencingBaseActivity<GeofencingOnboardingView, GeofencingPresenter>(), GeofencingOnboardingView {

    /**
     * Set by component.inject in initComponent, so it cannot be used before that runs.
     */
    @Inject
    lateinit var navigationDelegate: DrawerDelegate

    lateinit var component: ActivityComponent

    override fun requestLocationPermission() {
        // Uses the settings request code so that onRequestPermissionsResult can recognise the
        // answer.
        ActivityCompat.requestPermissions(this, arrayOf(ACCESS_FINE_LOCATION), getSettingsRequestCode())
    }

    override fun showGeofencingEnabled() {
        toast(getString(R.string.geofencing_permission_accepted))
    }
    
    /**
     * A result for the location request with no grant entry, as after an interrupted request, is
     * treated as declined.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            getSettingsRequestCode() -> {
                // Only the first grant entry is checked, since only one permission is requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                    presenter.setGeofencingEnabled(true)
                } else {
                    toast(getString(R.string.geofencing_permission_declined))
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component must exist before anything calls createPresenter, which reads it.
        setLifecycleListener(TaskFrontHelper(this))
        initComponent()
        super.onCreate(savedInstanceState)
        // The delegate sets the content layout, so the findViewById calls below depend on it
        // running first.
        navigationDelegate.setup(R.layout.activity_geofencing)
        navigationDelegate.setupToolbar(R.id.toolbar)
        
        findViewById<android.view.View>(R.id.geofencingStateLayout)!!.setOnClickListener {
            // A tap asks the presenter for the opposite of the switch's current state; the switch
            // itself changes only through showEnabledState or showDisabledState.
            presenter.setGeofencingEnabled(!findViewById<CompoundButton>(R.id.geofencingState)!!.isChecked)
        }

        this.googleApiClient = GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .build()

        this.locationRequest = LocationRequest.create()
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // The client and request go into fields declared in the base class.
        googleApiClient?.connect()

        bindFooterTexts()
    }

    override fun onResume() {
        super.onResume()
        navigationDelegate.refresh()
        // Asks the presenter again on every return to the front, so the switch matches the current
        // state.
        presenter.refreshViewState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the resolution request restart the presenter; other codes are left to
        // the base class.
        if (requestCode == getResolutionRequestCode()) {
            presenter.onResume()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = navigationDelegate.onOptionsItemSelected(item)

    override fun requestBackgroundPermission() {
        // Background access goes through the base class's location settings check, which is given
        // the presenter.
        checkLocationSettings2(presenter as BasePresenter<GeofencingView>)
    }

    override fun isLocationPermissionGranted() = isLocationPermissionGranted2()
    override fun isBackgroundPermissionGranted() = isBackgroundPermissionGranted2()

    override fun showDisabledState() {
        findViewById<CompoundButton>(R.id.geofencingState)!!.isChecked = false
    }

    override fun showEnabledState() {
        findViewById<CompoundButton>(R.id.geofencingState)!!.isChecked = true
    }

    /**
     * Reads the component, so initComponent must already have run.
     */
    override fun createPresenter() = component.geofencingPresenter
    private fun initComponent() {
        // Joins the app-wide geofencing component with a module bound to this activity.
        val builder = ActivityComponentImpl.builder().apply {
            setComponent(GeofencingComponentHolder.INSTANCE.getComponent(application))
            setModule(GeofencingViewModule(this@GeofencingActivity))
        }
        component = builder.build()
        component.inject(this)
    }

    private fun bindFooterTexts() {
        // The header and the footer both fill the app name into their format strings.
        findViewById<TextView>(R.id.geofencing_footer_text)!!.text = String.format(getString(R.string.geofencing_footer), getString(R.string.geofencing_app_name))
        findViewById<TextView>(R.id.geofencingHeaderText)!!.text = String.format(getString(R.string.geofencing_title), getString(R.string.geofencing_app_name))
        findViewById<TextView>(R.id.geofencingDescription)!!.text = "${getString(R.string.geofencing_description)}"
    }
}
