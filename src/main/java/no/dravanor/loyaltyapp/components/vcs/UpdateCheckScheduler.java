/*
 * Decides whether an update check is due, and keeps the state that decision needs in private
 * shared preferences: the time of the last check and a pending-forced-update flag. A check is due
 * only when a network is connected and either no check time is stored, the interval from the Vcs
 * component has passed, or a forced update is still pending.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

public class UpdateCheckScheduler {

  private Context context;
  private Vcs component;

  public UpdateCheckScheduler(Vcs component, Context context) {
    this.component = component;
    this.context = context;
  }

  private SharedPreferences getPreferences() {
    return context.getSharedPreferences("no.dravanor.loyaltyapp.components.vcs.check_update", Context.MODE_PRIVATE);
  }

  private boolean isNetworkAvailable() {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnected();
  }

  private boolean isCheckExpired(long timeFromLastCheck) {
    // Example: a last check at time t with an interval of 24 hours expires at t + 86,400,000 ms,
    // and a check is due only once the current time is strictly later.
    long expireTime = timeFromLastCheck + TimeUnit.HOURS.toMillis(component.getCheckIntervalHours());
    return System.currentTimeMillis() > expireTime;
  }

  public boolean isForcedUpdatePending() {
    return getPreferences().getBoolean("pending_forced_update", false);
  }

  public void setForcedUpdatePending(boolean isPending) {
    getPreferences().edit().putBoolean("pending_forced_update", isPending).apply();
  }

  public void saveLastCheckTime() {
    getPreferences().edit().putLong("time_from_last_check", System.currentTimeMillis()).apply();
  }

  public boolean shouldCheckForUpdate() {
    if (!isNetworkAvailable()) {
      return false;
    }

    // 0 is the default when no time has been saved yet, and it makes a check due.
    long timeFromLastCheck = getPreferences().getLong("time_from_last_check", 0);

    if (timeFromLastCheck == 0 || isCheckExpired(timeFromLastCheck) || isForcedUpdatePending()) {
      return true;
    }

    return false;
  }

}
