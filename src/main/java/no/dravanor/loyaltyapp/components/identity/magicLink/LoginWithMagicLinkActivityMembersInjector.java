/*
 * Dagger members injector for LoginWithMagicLinkActivity; it sets the public fields
 * launcherNavigator and postAuthenticationIntentInterceptor from their two providers. Both fields
 * stay null until injectMembers runs. The activity dereferences them without null checks in
 * handleMagicLinkResult, createPostAuthenticationIntent and onOptionsItemSelected, so injection
 * has to happen before any of those run.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthListener;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;

public final class LoginWithMagicLinkActivityMembersInjector implements MembersInjector<LoginWithMagicLinkActivity> {

    private final Provider<AuthListener> launcherNavigatorProvider;

    private final Provider<IntentTransformer> postAuthenticationIntentInterceptorProvider;

    public static MembersInjector<LoginWithMagicLinkActivity> create(Provider<AuthListener> launcherNavigatorProvider, Provider<IntentTransformer> postAuthenticationIntentInterceptorProvider) {
        return new LoginWithMagicLinkActivityMembersInjector(launcherNavigatorProvider, postAuthenticationIntentInterceptorProvider);
    }

    @Override
    public void injectMembers(LoginWithMagicLinkActivity instance) {
        // A null target is rejected with an exception rather than silently skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field gets its own get() call, so both values come from the providers at the
            // moment of injection.
            instance.launcherNavigator = this.launcherNavigatorProvider.get();
            instance.postAuthenticationIntentInterceptor = this.postAuthenticationIntentInterceptorProvider.get();
        }
    }

    public LoginWithMagicLinkActivityMembersInjector(Provider<AuthListener> launcherNavigatorProvider, Provider<IntentTransformer> postAuthenticationIntentInterceptorProvider) {
        this.launcherNavigatorProvider = launcherNavigatorProvider;
        this.postAuthenticationIntentInterceptorProvider = postAuthenticationIntentInterceptorProvider;
    }
}
