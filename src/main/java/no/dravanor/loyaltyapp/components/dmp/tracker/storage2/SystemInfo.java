/*
 * Answers questions about the device and this app for DeviceProperties. The constructor captures
 * the app version name, the OS release and the display metrics once. Every other getter queries
 * the system when called, so permissions, radios and settings are read fresh each time. Failures
 * come back as null, false or UNKNOWN rather than being thrown. The Context passed in is kept for
 * those later queries.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage2;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import timber.log.Timber;

class SystemInfo {
    private final String osVersion;
    private final String appVersion;
    private final DisplayMetrics displayMetrics;

    private final Context context;

    /**
     * A missing package leaves appVersion null instead of failing construction; only the version
     * name is kept.
     */
    public SystemInfo(Context context) {
        this.context = context;
        PackageManager pm = context.getPackageManager();
        String appVersion = null;

        try {
            PackageInfo packageInfo = pm.getPackageInfo(this.context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
            int appCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e("System information constructed with a context that apparently doesn't exist.");
        }

        this.osVersion = Build.VERSION.RELEASE;
        this.appVersion = appVersion;
        Resources resources = context.getResources();
        // The metrics are taken once here, so getDisplayMetrics2 returns this same object on every
        // call.
        this.displayMetrics = resources.getDisplayMetrics();
    }

    /**
     * Reports whether the user allows this app's notifications, through the androidx compat
     * helper.
     */
    public Boolean isPushEnabled() {
        return NotificationManagerCompat.from(this.context).areNotificationsEnabled();
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public DisplayMetrics getDisplayMetrics2() {
        return this.displayMetrics;
    }

    /**
     * Walks every interface and its addresses in enumeration order and returns the first
     * non-loopback address found, IPv4 or IPv6 alike, so a link-local IPv6 address with a %scope
     * suffix can win. It returns null when the network-state permission is not granted, when
     * nothing qualifies, or when listing interfaces throws a SocketException.
     */
    public String getIpAddress() {
        if (this.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                @SuppressWarnings("unchecked")
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();

                while(en.hasMoreElements()) {
                    NetworkInterface intf = en.nextElement();
                    @SuppressWarnings("unchecked")
                    Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();

                    while(enumIpAddr.hasMoreElements()) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            } catch (SocketException e) {
                Timber.d("ip address not available due to " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Translates the system location mode setting into one of four constant names; any other
     * value, a missing setting or any exception keeps UNKNOWN.
     */
    public String getLocationMode() {
        String locationModeString = "UNKNOWN";

        try {
            int locationMode = Settings.Secure.getInt(this.context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            switch(locationMode) {
                case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                    locationModeString = "LOCATION_MODE_BATTERY_SAVING";
                    break;
                case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                    locationModeString = "LOCATION_MODE_HIGH_ACCURACY";
                    break;
                case Settings.Secure.LOCATION_MODE_OFF:
                    locationModeString = "LOCATION_MODE_OFF";
                    break;
                case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                    locationModeString = "LOCATION_MODE_SENSORS_ONLY";
            }
        } catch (Exception e) {
        }

        return locationModeString;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    /**
     * Tri-state result: true or false from the default adapter, and null when the device has no
     * adapter or the call throws SecurityException or NoClassDefFoundError.
     */
    public Boolean isBluetoothEnabled() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                return adapter.isEnabled();
            }
        } catch (SecurityException | NoClassDefFoundError e) {
            return null;
        }
        return null;
    }

    public Boolean isLocationEnabled() {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // This is true when either the GPS or the network provider is enabled. Any
            // exception gives false rather than null.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gives null without network-state permission. Otherwise it returns
     * ConnectivityChecker.isOnlineMatching with ConnectedWifiFilter, whose filter admits only a
     * connected Wi-Fi network, not merely a switched-on radio.
     */
    public Boolean isWifiEnabled() {
        return this.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED?
                ConnectivityChecker.isOnlineMatching(this.context, ConnectedWifiFilter.getInstance()):null;
    }
}
