/*
 * Fills the injected fields of a VerifyMsisdnActivity from four Dagger providers. The providers
 * are stored once, either directly or through the static create factory. injectMembers asks every
 * provider for a value each time it runs, so whether an activity gets shared or fresh objects
 * depends on how each provider was bound.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import h.a.a.a.b.a.navigation.DrawerDelegate;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthListener;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;

public final class VerifyMsisdnActivityInjector implements MembersInjector<VerifyMsisdnActivity> {
    /**
     * Providers are matched to activity fields by position, not by name: userProvider fills
     * postAuthenticationIntentInterceptor, sessionProvider fills launcherNavigator,
     * repositoryProvider fills navigationDelegate, and errorMapperProvider fills
     * countryCodeSpinnerAdapter.
     */
    private final Provider<IntentTransformer> userProvider;
    private final Provider<AuthListener> sessionProvider;
    private final Provider<DrawerDelegate> repositoryProvider;
    private final Provider<CountryCodeSpinnerAdapter> errorMapperProvider;

    public VerifyMsisdnActivityInjector(Provider<IntentTransformer> userProvider,
            Provider<AuthListener> sessionProvider, Provider<DrawerDelegate> repositoryProvider,
            Provider<CountryCodeSpinnerAdapter> errorMapperProvider) {

        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static MembersInjector<VerifyMsisdnActivity> create(
            Provider<IntentTransformer> userProvider, Provider<AuthListener> sessionProvider,
            Provider<DrawerDelegate> repositoryProvider, Provider<CountryCodeSpinnerAdapter> errorMapperProvider) {

        return new VerifyMsisdnActivityInjector(userProvider, sessionProvider, repositoryProvider, errorMapperProvider);
    }

    @Override
    public void injectMembers(VerifyMsisdnActivity instance) {
        // A null activity is rejected before any provider is called, so no provider does any work
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.postAuthenticationIntentInterceptor = userProvider.get();
            instance.launcherNavigator = sessionProvider.get();
            instance.navigationDelegate = repositoryProvider.get();
            instance.countryCodeSpinnerAdapter = errorMapperProvider.get();
        }
    }
}
