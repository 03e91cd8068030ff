/*
 * Decides whether an outgoing intent must first pass through the geofencing onboarding screen.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingIntentRouter {
    private final Context context;
    private final OnboardingPersistence visitPersistence;

    public OnboardingIntentRouter(Context context, OnboardingPersistence onboardingPersistence) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onboardingPersistence, "visitPersistence");
        this.context = context;
        this.visitPersistence = onboardingPersistence;
    }

    /**
     * Returns the input unchanged when onboarding was seen or the device lacks GPS; otherwise it
     * is wrapped by GeofencingOnboardingActivity. For example, a first launch on a GPS device gets
     * the onboarding intent, and after OnboardingPresenter.attachView marks it seen, the input
     * comes back.
     */
    public final Intent route(Intent intent) {
        return (this.visitPersistence.isSeen() || !this.context.getPackageManager().hasSystemFeature("android.hardware.location.gps")) ? intent : GeofencingOnboardingActivity.Companion.createIntent(this.context, intent);
    }
}
