/*
 * Holds one boolean under its own preferences file name. markPassed writes true, reset writes
 * false, and isNotPassed reports the inverse of the stored value.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

/**
 * Stores information about onboarding having been finished.
 */
public final class OnboardingPrefs extends PreferenceStore {

    private final String onboardingKey;

    @Override
    public String getPreferencesName() {
        return "no.dravanor.loyaltyapp.components.rewards.onboarding";
    }

    public final void reset() {
        putBoolean(false, this.onboardingKey);
    }

    public final void markPassed() {
        putBoolean(true, this.onboardingKey);
    }

    public final boolean isNotPassed() {
        // An absent key reads as false, so a fresh install counts as not passed.
        return !getBoolean(this.onboardingKey);
    }

    public OnboardingPrefs(Context context) {
        super(context);
        this.onboardingKey = "ONBOARDING_PASSED";
    }
}
