/*
 * Provides small helpers: breaking epoch milliseconds into calendar fields, checking location
 * providers and permission, and showing toasts. Each time helper builds a fresh Calendar in the
 * default time zone, so its results follow the device's zone.
 */
package no.dravanor.loyaltyapp.components.geofencing.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.Calendar

/**
 * Maps DAY_OF_WEEK (1 to 7) to a three-letter English name. For example, a timestamp on a Monday
 * gives Calendar.MONDAY, which is 2, and returns "Mon".
 */
fun dayOfWeek(timeMillis: Long): String {
    val calendarTime = Calendar.getInstance()
    calendarTime.timeInMillis = timeMillis
    return when (calendarTime.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> "Sun"
        Calendar.MONDAY -> "Mon"
        Calendar.TUESDAY -> "Tue"
        Calendar.WEDNESDAY -> "Wed"
        Calendar.THURSDAY -> "Thu"
        Calendar.FRIDAY -> "Fri"
        Calendar.SATURDAY -> "Sat"
        else -> throw NoSuchFieldError("CALENDAR DIDN'T BEHAVE TOO GOOD TODAY")
    }
}

/**
 * Returns the 24-hour local hour from 0 to 23. For example, 13:45 local time gives 13.
 */
fun hourOfDay(timeMillis: Long): Int {
    val calendarTime = Calendar.getInstance()
    calendarTime.timeInMillis = timeMillis
    return calendarTime.get(Calendar.HOUR_OF_DAY)
}

/**
 * Returns true only when both the GPS and network providers are enabled. GPS alone gives false.
 */
fun Context.isLocationInHighAccuracy(): Boolean {
    val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    var byGps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    var byNetwork = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    return byGps && byNetwork
}

/**
 * Compares year, month and day in the local zone, so the argument order does not matter. For
 * example, 23:59 and 00:01 of the next day give false, even though they are two minutes apart.
 */
fun isSameDay(a: Long, b: Long): Boolean {
    val s = Calendar.getInstance()
    s.timeInMillis = b
    val e = Calendar.getInstance()
    e.timeInMillis = a
    return s.get(Calendar.YEAR) == e.get(Calendar.YEAR) &&
            s.get(Calendar.MONTH) == e.get(Calendar.MONTH) &&
            s.get(Calendar.DAY_OF_MONTH) == e.get(Calendar.DAY_OF_MONTH)
}

/**
 * Checks only fine location, so a grant of coarse location alone gives false.
 */
fun Context.isLocationPermissionGranted():Boolean{
    return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

/**
 * Returns the minute within the hour, from 0 to 59.
 */
fun minuteOfHour(timeMillis: Long): Int {
    val calendarTime = Calendar.getInstance()
    calendarTime.timeInMillis = timeMillis
    return calendarTime.get(Calendar.MINUTE)
}

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
