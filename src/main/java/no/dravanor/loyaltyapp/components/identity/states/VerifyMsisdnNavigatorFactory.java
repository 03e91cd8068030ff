/*
 * AuthenticationNavigatorFactory that builds a new VerifyMsisdnNavigator for the given activity on
 * each call and throws on a null activity.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;

public final class VerifyMsisdnNavigatorFactory implements AuthenticationNavigatorFactory {

    @Override
    public ActivityAuthenticator createAuthenticator(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return new VerifyMsisdnNavigator(activity);
    }
}
