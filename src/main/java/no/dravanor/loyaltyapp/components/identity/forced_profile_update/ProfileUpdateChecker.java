/*
 * Answers whether a profile update check is due and whether an update is needed.
 * needsProfileUpdate requires a connected network and a live session, then returns the config's
 * isTrimmed flag. isCheckDue compares the current time with the last recorded check time, kept in
 * private shared preferences, plus a number of days taken from the config. Callers store a new
 * check time with recordCheckTime.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public class ProfileUpdateChecker {
    private Context context;
    private SessionProvider session;
    private FormConfig settings;

    public ProfileUpdateChecker(FormConfig settings, Context context, SessionProvider session) {
        this.settings = settings;
        this.context = context;
        this.session = session;
    }

    private long getLastCheckTime() {
        return getPrefs().getLong("time_from_last_check_update_profile", 0);
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("no.dravanor.loyaltyapp.components.identity.check_profile_update", Context.MODE_PRIVATE);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // if no network is available networkInfo will be null, otherwise check if we are connected
        return (networkInfo != null && networkInfo.isConnected());
    }

    public void recordCheckTime() {
        // apply writes asynchronously, so the call returns before the value is on disk.
        getPrefs().edit().putLong("time_from_last_check_update_profile", System.currentTimeMillis()).apply();
    }

    public boolean needsProfileUpdate() {
        // make sure we are online
        if (!isNetworkAvailable()) {
            return false;
        }

        // without a session there is no update
        if (session.getSession() == null) {
            return false;
        }

        return settings.isTrimmed();
    }

    public boolean isCheckDue() {
        // A time that was never recorded reads as 0, so the first check is due. With getMinLength
        // 7 and a check at time t, the next check becomes due once now passes t + 604800000 ms.
        return System.currentTimeMillis() > getLastCheckTime() + TimeUnit.DAYS.toMillis(settings.getMinLength().intValue());
    }
}
