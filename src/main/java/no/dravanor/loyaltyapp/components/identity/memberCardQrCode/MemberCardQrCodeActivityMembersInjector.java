/*
 * Dagger members injector for MemberCardQrCodeActivity. injectMembers sets the activity's four
 * public fields, the navigation delegate, guest authentication navigator, presenter and form
 * config, each from its own provider and in that order. Each call takes fresh values from the
 * providers, so whether instances are shared depends on how those providers are scoped. create is
 * a static factory equal to calling the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import h.a.a.a.b.a.navigation.DrawerDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

public final class MemberCardQrCodeActivityMembersInjector implements MembersInjector<MemberCardQrCodeActivity> {
    private final Provider<DrawerDelegate> navigationDelegateProvider;
    private final Provider<ActivityAuthenticator> guestAuthenticationNavigatorProvider;
    private final Provider<MemberCardQrCodePresenter> presenterProvider;
    private final Provider<FormConfig> configProvider;

    @Override
    public void injectMembers(MemberCardQrCodeActivity instance) {
        // A null activity fails with an explicit NullPointerException before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.navigationDelegate = this.navigationDelegateProvider.get();
            instance.guestAuthenticationNavigator = this.guestAuthenticationNavigatorProvider.get();
            instance.presenter = this.presenterProvider.get();
            instance.config = (FormConfig)this.configProvider.get();
        }
    }

    /**
     * The providers are stored without being resolved, so nothing is created until injectMembers
     * runs.
     */
    public MemberCardQrCodeActivityMembersInjector(Provider<DrawerDelegate> navigationDelegateProvider, Provider<ActivityAuthenticator> guestAuthenticationNavigatorProvider, Provider<MemberCardQrCodePresenter> presenterProvider, Provider<FormConfig> configProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.guestAuthenticationNavigatorProvider = guestAuthenticationNavigatorProvider;
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<MemberCardQrCodeActivity> create(Provider<DrawerDelegate> navigationDelegateProvider, Provider<ActivityAuthenticator> guestAuthenticationNavigatorProvider, Provider<MemberCardQrCodePresenter> presenterProvider, Provider<FormConfig> configProvider) {
        return            (MembersInjector<MemberCardQrCodeActivity>)(new MemberCardQrCodeActivityMembersInjector(navigationDelegateProvider, guestAuthenticationNavigatorProvider, presenterProvider, configProvider));
    }
}
