/*
 * Dagger members injector for VerifyMsisdnLinkActivity. It holds one Provider per injectable
 * field, and injectMembers asks each provider for a value and assigns it to the activity's public
 * launcherNavigator and postAuthenticationIntentInterceptor fields. create is a static factory
 * that does the same as the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.AuthListener;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;

public final class VerifyMsisdnLinkActivity_MembersInjector implements MembersInjector<VerifyMsisdnLinkActivity> {

    private final Provider<AuthListener> launcherNavigatorProvider;
    private final Provider<IntentTransformer> postAuthenticationIntentInterceptorProvider;

    public VerifyMsisdnLinkActivity_MembersInjector(Provider<AuthListener> launcherNavigatorProvider,
            Provider<IntentTransformer> postAuthenticationIntentInterceptorProvider) {
        this.launcherNavigatorProvider = launcherNavigatorProvider;
        this.postAuthenticationIntentInterceptorProvider = postAuthenticationIntentInterceptorProvider;
    }

    public static MembersInjector<VerifyMsisdnLinkActivity> create(Provider<AuthListener> launcherNavigatorProvider,
            Provider<IntentTransformer> postAuthenticationIntentInterceptorProvider) {
        return new VerifyMsisdnLinkActivity_MembersInjector(launcherNavigatorProvider, postAuthenticationIntentInterceptorProvider);
    }

    @Override
    public void injectMembers(VerifyMsisdnLinkActivity instance) {
        // A null target is rejected with a NullPointerException rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The providers are asked again on each call, so injecting a second time may replace
            // both fields.
            instance.launcherNavigator = launcherNavigatorProvider.get();
            instance.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptorProvider.get();
        }
    }
}
