/*
 * Holds one host activity and returns it typed as Activity or as AppCompatActivity.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityModule {
    final private AppCompatActivity host;

    public ActivityModule(Activity host) {
        // Construction throws ClassCastException unless host is an AppCompatActivity.
        this.host = (AppCompatActivity) host;
    }

    public Activity getActivity() {
        return host;
    }

    public AppCompatActivity getAppCompatActivity() {
        return host;
    }
}
