/*
 * Wires a LoginPresenter by passing seven dependencies to IdentityModule3.provideLoginPresenter.
 * Each dependency sits behind a javax.inject Provider, so nothing is resolved when the factory is
 * built. All seven are fetched only inside get(), once per call. The presenter is whatever the
 * module returns, checked to be non-null.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginFlowContract;
import no.dravanor.loyaltyapp.components.identity.login.presenter.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import org.greenrobot.eventbus.EventBus;
import app.tracker.events.AccountTracker;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final IdentityModule3 module;
    /**
     * Yields the MsisdnParser that becomes the first argument to provideLoginPresenter.
     */
    private final Provider<MsisdnParser> credentialsProvider;
    private final Provider<LoginContract> loginStateProvider;
    private final Provider<LoginFlowContract> loginTokenProvider;
    private final Provider<LoginEvents> loginResultProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Yields the AccountTracker, passed sixth.
     */
    private final Provider<AccountTracker> requestProvider;
    /**
     * Yields the FormConfig, passed last to provideLoginPresenter.
     */
    private final Provider<FormConfig> sessionProvider;

    /**
     * Only stores the module and providers for later get() calls; no provider is called here.
     */
    public LoginPresenterFactory(IdentityModule3 module, Provider<MsisdnParser> credentialsProvider, Provider<LoginContract> loginStateProvider, Provider<LoginFlowContract> loginTokenProvider, Provider<LoginEvents> loginResultProvider, Provider<EventBus> eventBusProvider, Provider<AccountTracker> requestProvider, Provider<FormConfig> sessionProvider) {
        this.module = module;
        this.credentialsProvider = credentialsProvider;
        this.loginStateProvider = loginStateProvider;
        this.loginTokenProvider = loginTokenProvider;
        this.loginResultProvider = loginResultProvider;
        this.eventBusProvider = eventBusProvider;
        this.requestProvider = requestProvider;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<LoginPresenter> create(IdentityModule3 module, Provider<MsisdnParser> credentialsProvider, Provider<LoginContract> loginStateProvider, Provider<LoginFlowContract> loginTokenProvider, Provider<LoginEvents> loginResultProvider, Provider<EventBus> eventBusProvider, Provider<AccountTracker> requestProvider, Provider<FormConfig> sessionProvider) {
        return new LoginPresenterFactory(module, credentialsProvider, loginStateProvider, loginTokenProvider, loginResultProvider, eventBusProvider, requestProvider, sessionProvider);
    }

    @Override
    public LoginPresenter get() {
        // The argument order must match provideLoginPresenter's parameters exactly: parser,
        // LoginContract, LoginFlowContract, LoginEvents, EventBus, AccountTracker, FormConfig.
        // Providers are called left to right, so an exception from an earlier one stops the later
        // ones from being queried. A null presenter throws NullPointerException.
        LoginPresenter provided = module.provideLoginPresenter(credentialsProvider.get(), loginStateProvider.get(), loginTokenProvider.get(), loginResultProvider.get(), eventBusProvider.get(), requestProvider.get(), sessionProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
