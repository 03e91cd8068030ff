/*
 * Keeps geofencing state in a private SharedPreferences file: the cached fence groups as Gson
 * JSON, an enabled flag and the time of the last update check. needsUpdate combines that time with
 * network availability and the configured interval in days, so it stays true until markCheckedNow
 * records a check.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.google.gson.Gson
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO
import java.util.concurrent.TimeUnit

class GeofenceStorage(private val config: GeofencingConfig,
                      private val context: Context) {

    private val prefsName = "no.dravanor.loyaltyapp.components.geofences.check_update"
    private val lastCheckKey = "last_check_timestamp"
    private val fencesKey = "cached_fences"
    private val enabledKey = "is_enabled"

    private fun preferences(): SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * The check expires only once the time is strictly later than the last check plus the
     * interval: with 3 days, a check at T expires after T + 259,200,000 ms.
     */
    private fun isCheckExpired(lastCheckTimestamp: Long) =
            System.currentTimeMillis() > lastCheckTimestamp + TimeUnit.DAYS.toMillis(config.geofencesCheckTimeIntervalDays.toLong())

    fun loadFences(): List<GeofencingGroupRRO> {
        // A missing key yields an empty list; the type token supplies the generic element type
        // Gson needs.
        val fencesJson = preferences().getString(fencesKey, null)
        fencesJson?.let {
            val geofenceTokenType = FenceListTypeToken().type
            return Gson().fromJson(it, geofenceTokenType)
        }
        return emptyList()
    }

    fun isEnabled(): Boolean {
        return preferences().getBoolean(enabledKey, false)
    }

    fun saveFences(fences: List<GeofencingGroupRRO>?) {
        // Null and empty input both store "[]", which loadFences reads back as an empty list.
        val preferences = if (fences != null && fences.isNotEmpty()) {
                    preferences().edit().putString(fencesKey, Gson().toJson(fences))
                } else {
                    preferences().edit().putString(fencesKey, Gson().toJson(emptyList<Any>()))
                }
        preferences.apply()
    }

    fun markCheckedNow() {
        preferences().edit()
                .putLong(lastCheckKey, System.currentTimeMillis())
                .apply()
    }

    fun setEnabled(enabled: Boolean) {
        preferences().edit()
                .putBoolean(enabledKey, enabled)
                .apply()
    }

    fun needsUpdate(): Boolean {
        // While offline, an update is never reported as due, whatever the last check time.
        if (!isNetworkAvailable()) return false
        val lastCheckTimestamp = preferences().getLong(lastCheckKey, 0)
        // Zero is the default when no check was ever recorded, which forces the first update.
        return lastCheckTimestamp == 0L || isCheckExpired(lastCheckTimestamp)
    }

}
