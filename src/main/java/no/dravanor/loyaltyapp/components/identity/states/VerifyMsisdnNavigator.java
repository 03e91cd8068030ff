/*
 * ActivityAuthenticator that opens the phone-number verification screen from a given activity. The
 * pending intent is held in a field until start, which builds the launch intent through
 * VerifyMsisdnActivity.IntentLauncher and starts it from the held activity.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;

/**
 * Starts VerifyMsisdnActivity and forwards the intent given through setPendingIntent (null for none).
 */
public final class VerifyMsisdnNavigator implements ActivityAuthenticator {

    private final Activity activity;
    /**
     * Stays null unless setPendingIntent was called, and is handed to createIntent as it is.
     */
    private Intent intent;

    public VerifyMsisdnNavigator(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void setPendingIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void start() {
        VerifyMsisdnActivity.IntentLauncher launcher = VerifyMsisdnActivity.IntentLauncher;
        // The application context is used only to build the intent; the launch itself goes through
        // the held activity.
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity.applicationContext");
        Intent verifyMsisdnIntent = launcher.createIntent(applicationContext, intent);

        this.activity.startActivity(verifyMsisdnIntent);
    }
}
