/*
 * One shared instance with no state; start shows a fresh PasswordResetDialogFragment on the
 * activity's fragment manager, under the tag "password_reset".
 */
package no.dravanor.loyaltyapp.components.identity.login.password;

import android.app.Activity;

/**
 * Opens the password reset dialog over the login screen.
 */
public final class PasswordResetLauncher {

    private static final PasswordResetLauncher INSTANCE = new PasswordResetLauncher();

    public static PasswordResetLauncher getInstance() {
        return INSTANCE;
    }

    private PasswordResetLauncher() {
    }

    public void start(Activity activity) {
        PasswordResetDialogFragment.newInstance().show(activity.getFragmentManager(), "password_reset");
    }
}
