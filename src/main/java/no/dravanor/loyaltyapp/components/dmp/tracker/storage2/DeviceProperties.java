/*
 * Builds, on each toMap call, a new map of device and app state read from SystemInfo at that
 * moment.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage2;

import android.util.DisplayMetrics;

import java.util.HashMap;

public class DeviceProperties {
    private final SystemInfo systemInfo;

    public DeviceProperties(SystemInfo systemInfo) {
        this.systemInfo = systemInfo;
    }

    /**
     * Some values may be null: app_version when the package lookup failed, wifi_enabled without
     * network-state permission, and bluetooth_enabled when no adapter is available.
     */
    public HashMap<String, Object> toMap() {
        final HashMap<String, Object> deviceProperties = new HashMap<>();

        deviceProperties.put("app_version", systemInfo.getAppVersion());
        deviceProperties.put("os_version", systemInfo.getOsVersion());
        deviceProperties.put("platform", "android");
        deviceProperties.put("wifi_enabled", systemInfo.isWifiEnabled());
        deviceProperties.put("bluetooth_enabled", systemInfo.isBluetoothEnabled());
        deviceProperties.put("push_enabled", systemInfo.isPushEnabled());
        deviceProperties.put("location_enabled", systemInfo.isLocationEnabled());
        deviceProperties.put("location_mode", systemInfo.getLocationMode());

        String localIpAddress = systemInfo.getIpAddress();
        // The key is left out, rather than stored as null, when no address is found. For example
        // fe80::1%wlan0 is stored as fe80::1, while an IPv4 address without % stays whole.
        if (localIpAddress != null) {
            // Strip the IPv6 scope id suffix
            deviceProperties.put("ip_address", localIpAddress.split("%", 2)[0]);
        }

        DisplayMetrics displayMetrics = systemInfo.getDisplayMetrics2();
        deviceProperties.put("screen_height", displayMetrics.heightPixels);
        deviceProperties.put("screen_width", displayMetrics.widthPixels);
        deviceProperties.put("screen_dpi", displayMetrics.densityDpi);

        return deviceProperties;
    }
}
