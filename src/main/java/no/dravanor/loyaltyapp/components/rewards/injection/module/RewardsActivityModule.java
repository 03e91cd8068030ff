/*
 * Stores the host as a FragmentActivity and casts it only when asked. The host must be an
 * AppCompatActivity, or else provideActivity throws ClassCastException.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

/**
 * Holds the rewards screen the screen graph is built for; fragments pass their host activity.
 */
public final class RewardsActivityModule {
    private final FragmentActivity activity;

    public RewardsActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity provideActivity() {
        return (AppCompatActivity) activity;
    }
}
