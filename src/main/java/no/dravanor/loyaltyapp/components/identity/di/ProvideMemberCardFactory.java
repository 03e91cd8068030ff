/*
 * Produces a MemberCardPresenter through MemberCardModule.createMemberCard, feeding it an
 * AuthManager and an AccountTracker drawn from the stored providers at the moment get runs. It
 * depends on MemberCardModule, the same module the QR code presenter factory uses.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import app.tracker.events.AccountTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;

public final class ProvideMemberCardFactory implements Factory<MemberCardPresenter> {
    private final MemberCardModule module;

    private final Provider<AuthManager> configProvider;

    private final Provider<AccountTracker> tokenProvider;

    public ProvideMemberCardFactory(MemberCardModule module,
            Provider<AuthManager> configProvider, Provider<AccountTracker> tokenProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
    }

    public static Factory<MemberCardPresenter> create(MemberCardModule module,
            Provider<AuthManager> configProvider, Provider<AccountTracker> tokenProvider) {
        return new ProvideMemberCardFactory(module, configProvider, tokenProvider);
    }

    @Override
    public MemberCardPresenter get() {
        // Each call goes back to the module, so repeated get calls return whatever the module
        // produces each time. A null presenter is turned into a NullPointerException on the next
        // line.
        MemberCardPresenter memberCardPresenter = module.createMemberCard(configProvider.get(), tokenProvider.get());
        Preconditions.checkNotNull(memberCardPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return memberCardPresenter;
    }
}
