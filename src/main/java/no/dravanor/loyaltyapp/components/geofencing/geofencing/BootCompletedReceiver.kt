/*
 * On device boot, gets the geofencing component from the application context, injects the
 * refresher into this receiver, then asks it to refresh; any other broadcast action is ignored.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponentHolder

class BootCompletedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var orchestrator: GeofencingRefresher

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // Injection must run first, because the lateinit orchestrator stays unset until inject
            // fills it.
            registerComponent(context!!)
            orchestrator.refresh()
        }
    }

    private fun registerComponent(context: Context) {
        GeofencingComponentHolder.INSTANCE.getComponent(context.applicationContext as Application).inject(this)
    }
}
