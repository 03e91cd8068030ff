/*
 * Builds the member card presenters: a card presenter picked by whether AuthManager holds a
 * session, and a QR code presenter that also receives the QR options read from FormConfig.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.member_card.DefaultMemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.member_card.GuestMemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;

public class MemberCardModule {

    /**
     * The session is checked only when this method runs, so the returned presenter's kind is fixed
     * at creation and does not follow later sign-in or sign-out.
     */
    MemberCardPresenter createMemberCard(AuthManager identityStore, AccountTracker analytics) {
        // With a session the regular card is shown, otherwise the guest card
        if (identityStore.getSession() != null) {
            return new DefaultMemberCardPresenter(identityStore, analytics);
        }
        return new GuestMemberCardPresenter(identityStore, analytics);
    }

    MemberCardQrCodePresenter createMemberCardQrCode(AuthManager identityStore, AccountTracker analytics, FormConfig config) {
        // Only the QR code options are passed on, not the whole FormConfig.
        return new MemberCardQrCodePresenter(identityStore, analytics, config.getQrCodeOptions());
    }
}
