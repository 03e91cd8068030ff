/*
 * Supplies a MemberCardQrCodePresenter by handing an AuthManager, an AccountTracker and a
 * FormConfig to MemberCardModule.createMemberCardQrCode. It takes the same first two dependencies
 * as ProvideMemberCardFactory plus the FormConfig. Like that factory, it defers every provider
 * lookup until get.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import app.tracker.events.AccountTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;

public final class ProvideMemberCardQrCodeFactory implements Factory<MemberCardQrCodePresenter> {
    private final MemberCardModule module;

    private final Provider<AuthManager> configProvider;

    private final Provider<AccountTracker> tokenProvider;

    /**
     * Provider for the FormConfig, kept separate from configProvider, which supplies the
     * AuthManager. Because their types differ, swapping the two in a call would not compile.
     */
    private final Provider<FormConfig> configProvider2;

    public ProvideMemberCardQrCodeFactory(MemberCardModule module,
            Provider<AuthManager> configProvider, Provider<AccountTracker> tokenProvider,
            Provider<FormConfig> configProvider2) {
        this.module = module;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider2 = configProvider2;
    }

    public static Factory<MemberCardQrCodePresenter> create(MemberCardModule module,
            Provider<AuthManager> configProvider, Provider<AccountTracker> tokenProvider,
            Provider<FormConfig> configProvider2) {
        return new ProvideMemberCardQrCodeFactory(module, configProvider, tokenProvider, configProvider2);
    }

    @Override
    public MemberCardQrCodePresenter get() {
        // Providers are read in argument order, AuthManager first and FormConfig last, and a null
        // presenter fails fast on the next line.
        MemberCardQrCodePresenter memberCardQrCodePresenter = module.createMemberCardQrCode(configProvider.get(), tokenProvider.get(), configProvider2.get());
        Preconditions.checkNotNull(memberCardQrCodePresenter, "Cannot return null from a non-@Nullable @Provides method");
        return memberCardQrCodePresenter;
    }
}
