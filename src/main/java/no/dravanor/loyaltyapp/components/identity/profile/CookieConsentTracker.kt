/*
 * Reads the cookie-tracking consent from a user's consent map and switches Facebook automatic
 * app-event logging and Firebase Analytics collection on or off to match it.
 */
package no.dravanor.loyaltyapp.components.identity.profile

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.LinkedTreeMap
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO

class CookieConsentTracker constructor(private val context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * The nested map may be Gson's LinkedTreeMap or a HashMap. Any other value, or no value, reads
     * as false, and a map without status throws.
     */
    private fun readCookieStatus(consents: HashMap<String, Any>): Boolean =
        when (val cookieConsent = consents["cookie_tracking"]) {
            is LinkedTreeMap<*, *> -> (cookieConsent as LinkedTreeMap<String, Boolean>)["status"]!!
            is HashMap<*, *> -> (cookieConsent as HashMap<String, Boolean>)["status"]!!
            else -> false
        }


    fun applyConsents(consents: HashMap<String, Any>) {
        // Any exception, including a missing status, leaves both settings unchanged.
        try {
            val status = readCookieStatus(consents)
            timber.log.Timber.d("Updating cookie consents: " + status)

            com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(status)
            analytics.setAnalyticsCollectionEnabled(status)
        } catch (ex: Exception) {
        }
    }

    fun applyUserConsents(body: UserRRO) {
        body.consents?.consents?.let { applyConsents(it) }
    }
}
