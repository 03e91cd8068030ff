/*
 * Holds one activity as an AppCompatActivity and hands it out under both types. It also picks an
 * authenticator and a throwable message provider from a FormConfig.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import no.dravanor.loyaltyapp.components.identity.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMessageMapper;
import shared.app.core.lib.errors.messages.MessageResourceProvider;
import app.resources.ThrowableMessageProvider;

public class ActivityModule {
    /**
     * Stored already cast, so getActivity and getAppCompatActivity return the same instance.
     */
    private final AppCompatActivity activity;

    public ActivityModule(Activity activity) {
        // A non-AppCompatActivity fails here with ClassCastException. Null passes the cast and
        // fails only later, in the factories' non-null checks.
        this.activity = (AppCompatActivity) activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public AppCompatActivity getAppCompatActivity() {
        return activity;
    }

    public ActivityAuthenticator provideLoginService(FormConfig formConfig) {
        // The form's initial state builds the authenticator, bound to the held activity.
        return formConfig.getInitialState().createAuthenticator(activity);
    }

    public ThrowableMessageProvider provideNetworkClient(FormConfig formConfig, Context appContext) {
        // With auto focus on, a MessageResourceProvider is returned and appContext goes unused.
        // Otherwise errors resolve through an ErrorMessageMapper over the same context.
        if (formConfig.isAutoFocus()) {
            return new MessageResourceProvider(3);
        }
        return new ErrorMessageResolver(appContext, new ErrorMessageMapper(appContext));
    }
}
