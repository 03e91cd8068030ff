/*
 * Holds one activity for dependency injection and returns that same reference from every
 * provideActivity call.
 */
package no.dravanor.loyaltyapp.app.di.module;

import android.app.Activity;

/**
 * Module of an activity's component: hands out the activity it was made for.
 */
public final class AppModule {
    private final Activity activity;

    public AppModule(Activity activity) {
        this.activity = activity;
    }

    public Activity provideActivity() {
        return activity;
    }
}
