/*
 * Dagger members injector for LoginActivity. It holds one Provider per injected field, and each
 * injectMembers call asks every provider for an object and writes it into the matching activity
 * field. create is the static factory and takes the same seven providers in the same order as the
 * constructor. Pairing goes by position: the first provider fills sessionTracker, the second fills
 * navigator, and so on down to intentTransformer.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthListener;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator2;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;
import app.resources.ThrowableMessageProvider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<KeyboardVisibilityListener> sessionTrackerProvider;
    private final Provider<AuthListener> navigatorProvider;
    private final Provider<RegistrationNavigator2> messageDisplayerProvider;
    private final Provider<FormConfig> configProvider;
    private final Provider<ThrowableMessageProvider> errorMapperProvider;
    private final Provider<CountryCodeSpinnerAdapter> countryCodeAdapterProvider;
    private final Provider<IntentTransformer> intentTransformerProvider;

    /**
     * Parameters are stored as given with no null checks. Their order must match create's, since
     * both take seven providers and several share no type that would catch a swap.
     */
    public LoginActivity_MembersInjector(Provider<KeyboardVisibilityListener> sessionTrackerProvider, Provider<AuthListener> navigatorProvider, Provider<RegistrationNavigator2> messageDisplayerProvider, Provider<FormConfig> configProvider, Provider<ThrowableMessageProvider> errorMapperProvider, Provider<CountryCodeSpinnerAdapter> countryCodeAdapterProvider, Provider<IntentTransformer> intentTransformerProvider) {
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.navigatorProvider = navigatorProvider;
        this.messageDisplayerProvider = messageDisplayerProvider;
        this.configProvider = configProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.countryCodeAdapterProvider = countryCodeAdapterProvider;
        this.intentTransformerProvider = intentTransformerProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<KeyboardVisibilityListener> sessionTrackerProvider, Provider<AuthListener> navigatorProvider, Provider<RegistrationNavigator2> messageDisplayerProvider, Provider<FormConfig> configProvider, Provider<ThrowableMessageProvider> errorMapperProvider, Provider<CountryCodeSpinnerAdapter> countryCodeAdapterProvider, Provider<IntentTransformer> intentTransformerProvider) {
        return new LoginActivity_MembersInjector(sessionTrackerProvider, navigatorProvider, messageDisplayerProvider, configProvider, errorMapperProvider, countryCodeAdapterProvider, intentTransformerProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null activity fails at once with NullPointerException, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The fields are written directly, so they must stay non-private in LoginActivity.
            // Whether get() returns a new or a shared object depends on how each provider is
            // bound.
            instance.sessionTracker = sessionTrackerProvider.get();
            instance.navigator = navigatorProvider.get();
            instance.messageDisplayer = messageDisplayerProvider.get();
            instance.config = configProvider.get();
            instance.errorMapper = errorMapperProvider.get();
            instance.countryCodeAdapter = countryCodeAdapterProvider.get();
            instance.intentTransformer = intentTransformerProvider.get();
        }
    }
}
