/*
 * Dagger members injector for TermsAndConditionsActivity. Each injectMembers run fills the
 * presenter field with an AccountTracker from the single provider; create wraps that provider. A
 * null activity is rejected with NullPointerException before any assignment.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.tracker.events.AccountTracker;

public final class TermsAndConditionsActivity_MembersInjector implements MembersInjector<TermsAndConditionsActivity> {
    private final Provider<AccountTracker> presenterProvider;

    public TermsAndConditionsActivity_MembersInjector(Provider<AccountTracker> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TermsAndConditionsActivity> create(Provider<AccountTracker> presenterProvider) {
        return new TermsAndConditionsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TermsAndConditionsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
