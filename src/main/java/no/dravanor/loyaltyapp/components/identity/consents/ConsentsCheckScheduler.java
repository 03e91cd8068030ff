/*
 * Decides whether an online, signed-in user should go through the consents flow. It keeps a
 * pending flag and the last-check time in a private SharedPreferences file. checkConsents reads
 * the flag first. When the flag is clear and the configured interval has passed, it asks the
 * ConsentChecker. That checker's callback sets the flag again when consents are missing, or
 * records a new check time on success. markChecked is the public way to clear the flag once the
 * user has dealt with consents.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.profile.model.ConsentChecker;

public class ConsentsCheckScheduler {
  private FormConfig config;
  private Context context;
  private SessionProvider session;
  private ConsentChecker dialogs;

  public ConsentsCheckScheduler(FormConfig config, Context context, SessionProvider session,
      ConsentChecker dialogs) {
    this.config = config;
    this.context = context;
    this.session = session;
    this.dialogs = dialogs;
  }

  private void showConsentsDialog() {
    dialogs.checkConsents(new ConsentChecker.ConsentCheckCallback() {
      @Override
      public void onError() {

      }

      @Override
      public void onConsentMissing() {
        setCheckPending(true);
      }

      @Override
      public void onSuccess() {
        markChecked();
      }
    });
  }

  private SharedPreferences getPreferences() {
    return context.getSharedPreferences("no.dravanor.loyaltyapp.components.identity.check_consents",
        Context.MODE_PRIVATE);
  }

  private boolean isNetworkAvailable() {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // getActiveNetworkInfo returns null when there is no default network, which counts as offline
    // here.
    return activeNetwork != null && activeNetwork.isConnected();
  }

  private void setCheckPending(boolean pending) {
    SharedPreferences preferences = getPreferences();
    preferences.edit().putBoolean("consents_check_pending", pending).apply();
  }

  /**
   * With a configured value of 7 and a stored time of 0 (never checked), the current time is far
   * past 0 plus 7 days, so a first check is due at once.
   */
  private boolean isCheckDue(long lastCheck) {
    // Due once the configured number of days has passed since the last check
    return System.currentTimeMillis() >
        (lastCheck + TimeUnit.DAYS.toMillis(config.getIconResId().intValue()));
  }

  public boolean isCheckPending() {
    SharedPreferences preferences = getPreferences();
    // Defaults to true, so before anything is stored a signed-in, online user is reported as
    // needing the consents flow.
    return preferences.getBoolean("consents_check_pending", true);
  }

  /**
   * Clearing the flag and stamping the time restarts the interval measured by isCheckDue.
   */
  public void markChecked() {
    setCheckPending(false);
    SharedPreferences preferences = getPreferences();
    preferences.edit().putLong("time_from_last_check", System.currentTimeMillis()).apply();
  }

  /**
   * Returns true only when the device is online, a session exists and the flag is set. Starting
   * the checker is asynchronous and still returns false; its outcome only affects later calls.
   */
  public boolean checkConsents() {
    if (!isNetworkAvailable() || session.getSession() == null) return false;
    if (isCheckPending()) return true;

    long lastCheck = getPreferences().getLong("time_from_last_check", 0);
    if (isCheckDue(lastCheck)) {
      showConsentsDialog();
    }

    return false;
  }
}
