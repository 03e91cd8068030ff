package no.dravanor.loyaltyapp.components.geofencing

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import e.a.a.a.g_2
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_geofencing.*
import app.ui.base.TaskFrontHelper
import h.a.a.a.b.a.navigation.DrawerDelegate
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponentHolder
import no.dravanor.loyaltyapp.components.geofencing.di.component.DaggerGeofencingComponent
import no.dravanor.loyaltyapp.components.geofencing.di.component.GeofencingComponent
import no.dravanor.loyaltyapp.components.geofencing.di.module.GeofencingViewModule
import no.dravanor.loyaltyapp.components.geofencing.onboarding.BaseGeofencingPresenter
import no.dravanor.loyaltyapp.components.geofencing.util.showMessage

class GeofencingActivity : GeofencingBaseActivity<GeofencingOnboardingView, GeofencingPresenter>(), GeofencingOnboardingView {

    @Inject
    lateinit var navigationDelegate: DrawerDelegate

    lateinit var component: GeofencingComponent

    override fun requestLocationPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(ACCESS_FINE_LOCATION), permissionRequestCode)
    }

    override fun showGeofencingEnabled() {
        showMessage(this, getString(R.string.geofencing_permission_accepted))
    }
    
    /**
     * Assumes a result for the location request always carries at least one grant entry; an empty
     * array would throw.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            permissionRequestCode -> {
                if (grantResults[0] == PERMISSION_GRANTED) {
                    presenter.setGeofencingEnabled(true)
                } else {
                    showMessage(this, getString(R.string.geofencing_permission_declined))
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before the activity uses it, so resources and strings are
        // read through the wrapped context.
        super.attachBaseContext(g_2.c.a(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle listener and the injected component must exist before super.onCreate,
        // which may already use them and the presenter.
        lifecycleListener = TaskFrontHelper(this)
        initComponent()
        super.onCreate(savedInstanceState)
        // The layout is installed through the drawer delegate, so the views used below exist only
        // after this call.
        navigationDelegate.setup(R.layout.activity_geofencing)
        navigationDelegate.setupToolbar(R.id.toolbar)
        
        geofencingStateLayout.setOnClickListener {
            // Asks for the opposite of the switch's current state; the switch itself changes only
            // when the presenter calls showEnabledState or showDisabledState.
            presenter.setGeofencingEnabled(!geofencingState.isChecked)
        }

        this.googleApiClient = GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .build()

        this.locationRequest = LocationRequest.create()
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        googleApiClient?.connect()

        bindFooterTexts()
    }

    override fun onResume() {
        super.onResume()
        navigationDelegate.refresh()
        presenter.refreshViewState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the location settings screen reruns the presenter's resume logic so it
        // can read the settings again.
        if (requestCode == settingsRequestCode) {
            presenter.onResume()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = navigationDelegate.onOptionsItemSelected(item)

    override fun requestBackgroundPermission() {
        // The unchecked cast assumes the injected presenter is a BaseGeofencingPresenter; any
        // other presenter type fails at runtime when this is called.
        checkLocationSettings(presenter as BaseGeofencingPresenter<GeofencingBaseView>)
    }

    override fun isLocationPermissionGranted() = hasLocationPermission()
    override fun isBackgroundPermissionGranted() = hasBackgroundPermission()

    override fun showDisabledState() {
        geofencingState.isChecked = false
    }

    override fun showEnabledState() {
        geofencingState.isChecked = true
    }

    override fun providePresenter() = component.getHub()
    private fun initComponent() {
        val builder = DaggerGeofencingComponent.builder().apply {
            setComponent(GeofencingComponentHolder.getComponent(application))
            setModule(GeofencingViewModule(this@GeofencingActivity))
        }
        component = builder.build()
        component.inject(this)
    }

    private fun bindFooterTexts() {
        findViewById<TextView>(R.id.geofencing_footer_text).text = String.format(getString(R.string.geofencing_footer), getString(R.string.geofencing_app_name))
        findViewById<TextView>(R.id.geofencingHeaderText).text = String.format(getString(R.string.geofencing_title), getString(R.string.geofencing_app_name))
        findViewById<TextView>(R.id.geofencingDescription).text = "${getString(R.string.geofencing_description)}"
    }
}
