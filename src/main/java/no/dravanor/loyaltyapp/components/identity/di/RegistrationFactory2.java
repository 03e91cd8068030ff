/*
 * Produces a RegistrationView for Dagger by calling AppModule.provideRegistrationView with seven
 * dependencies, from the IdentityRepository and EventBus through to the FormConfig and
 * CookieConsentTracker. The constructor and create only store the module and providers; all work
 * happens in get(), which queries every provider once, passes the values in field order and
 * rejects a null view. No result is kept, so two get() calls mean two full rounds of lookups and
 * two module calls.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationView;
import org.greenrobot.eventbus.EventBus;

public final class RegistrationFactory2 implements Factory<RegistrationView> {
    private final AppModule module;
    /**
     * This provider supplies the IdentityRepository, the module's first argument.
     */
    private final javax.inject.Provider<IdentityRepository> provider;
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<ErrorParser> errorParserProvider;
    private final javax.inject.Provider<LoginContract> loginContractProvider;
    private final javax.inject.Provider<MagicLinkContract> magicLinkContractProvider;
    private final javax.inject.Provider<FormConfig> formConfigProvider;
    private final javax.inject.Provider<CookieConsentTracker> cookieConsentTrackerProvider;

    /**
     * The seven provider types are all distinct, so a mis-ordered parameter list fails to compile
     * instead of wiring the wrong dependency.
     */
    public RegistrationFactory2(AppModule module,
        javax.inject.Provider<IdentityRepository> provider,
        javax.inject.Provider<EventBus> eventBusProvider,
        javax.inject.Provider<ErrorParser> errorParserProvider,
        javax.inject.Provider<LoginContract> loginContractProvider,
        javax.inject.Provider<MagicLinkContract> magicLinkContractProvider,
        javax.inject.Provider<FormConfig> formConfigProvider,
        javax.inject.Provider<CookieConsentTracker> cookieConsentTrackerProvider) {
        this.module = module;
        this.provider = provider;
        this.eventBusProvider = eventBusProvider;
        this.errorParserProvider = errorParserProvider;
        this.loginContractProvider = loginContractProvider;
        this.magicLinkContractProvider = magicLinkContractProvider;
        this.formConfigProvider = formConfigProvider;
        this.cookieConsentTrackerProvider = cookieConsentTrackerProvider;
    }

    public static Factory<RegistrationView> create(AppModule module,
        javax.inject.Provider<IdentityRepository> provider,
        javax.inject.Provider<EventBus> eventBusProvider,
        javax.inject.Provider<ErrorParser> errorParserProvider,
        javax.inject.Provider<LoginContract> loginContractProvider,
        javax.inject.Provider<MagicLinkContract> magicLinkContractProvider,
        javax.inject.Provider<FormConfig> formConfigProvider,
        javax.inject.Provider<CookieConsentTracker> cookieConsentTrackerProvider) {
        // Mirrors the constructor's parameter order exactly and adds no checks.
        return new RegistrationFactory2(module, provider, eventBusProvider, errorParserProvider, loginContractProvider, magicLinkContractProvider, formConfigProvider, cookieConsentTrackerProvider);
    }

    @Override
    public RegistrationView get() {
        // Arguments are evaluated left to right; if, say, the ErrorParser provider throws, the
        // login contract, magic link contract, FormConfig and cookie consent providers are never
        // asked and no view is built.
        RegistrationView result = module.provideRegistrationView(provider.get(), eventBusProvider.get(), errorParserProvider.get(), loginContractProvider.get(), magicLinkContractProvider.get(), formConfigProvider.get(), cookieConsentTrackerProvider.get());
        // A null view ends here with NullPointerException and this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
