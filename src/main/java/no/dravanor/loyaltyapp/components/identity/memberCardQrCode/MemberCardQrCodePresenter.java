/*
 * Decides what the member card screen shows. refresh, called by the activity on resume, records a
 * card-open analytics event. It then shows the guest message when AuthManager has no session, or
 * binds the card otherwise. bindMemberCard pushes the name, member id, parsed id as QR content,
 * birthday and login row to the view. getView() may return null, and then every update is skipped.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import app.ui.base.WeakViewPresenter;
import app.tracker.events.AccountTracker;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.auth.AccountType;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * Presenter for Member Card view
 */

public final class
MemberCardQrCodePresenter extends WeakViewPresenter<MemberCardQrCodeView> {

    private final AccountTracker analytics;
    private final AuthManager authenticator;
    private final MemberIdParser memberIdParser;

    public final void refresh() {
        // The event is logged on every refresh, and so on every resume of the activity, whether
        // the user is a guest or not.
        this.analytics.onMemberCardOpen();
        if (this.authenticator.getSession() == null) {
            MemberCardQrCodeView view = (MemberCardQrCodeView)this.getView();
            if (view != null) {
                view.showGuestMessage();
            }
        } else {
            this.bindMemberCard();
        }

    }

    private final void bindMemberCard() {
        MemberCardQrCodeView view = (MemberCardQrCodeView)this.getView();
        if (view != null) {
            view.showMemberCard();
            String userName = this.authenticator.getUserName();
            Intrinsics.checkExpressionValueIsNotNull(userName, "authenticator.userName");
            view.showMemberDetails(userName, this.authenticator.getMemberId());
            // The QR content is the decimal id after parsing: member id 12345 becomes "12345",
            // which DefaultMemberIdParser returns unchanged.
            String memberId = String.valueOf(this.authenticator.getMemberId());
            // The QR code encodes the parsed member id.
            memberId = this.memberIdParser.parse(memberId);
            Intrinsics.checkExpressionValueIsNotNull(memberId, "memberIdParser.parse(aut\u2026ator.memberId.toString())");
            view.showQrCode(memberId);
            view.showBirthday(this.authenticator.getUserBirthday());
            AccountType accountType = this.authenticator.getAccountType();
            // A null or any other account type leaves the login row untouched, and the null check
            // also keeps the enum switch from throwing.
            if (accountType != null) {
                switch(accountType) {
                case MSISDN:
                    MsisdnInput msisdn = this.authenticator.getMsisdnSession();
                    Intrinsics.checkExpressionValueIsNotNull(msisdn, "authenticator.msisdn");
                    view.showPhoneLogin(msisdn);
                    break;
                case EMAIL:
                    String email = this.authenticator.getEmail();
                    Intrinsics.checkExpressionValueIsNotNull(email, "authenticator.email");
                    view.showEmailLogin(email);
                }
            }

        }
    }

    /**
     * Forwards the guest button tap to the view's navigation, if a view is attached.
     */
    public final void onGuestButtonClicked() {
        MemberCardQrCodeView view = (MemberCardQrCodeView) this.getView();
        if (view != null) {
            view.navigateToGuestAuthentication();
        }

    }

    public MemberCardQrCodePresenter(AuthManager authenticator, AccountTracker analytics, MemberIdParser memberIdParser) {
        super();

        Intrinsics.checkParameterIsNotNull(authenticator, "authenticator");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(memberIdParser, "memberIdParser");
        this.authenticator = authenticator;
        this.analytics = analytics;
        this.memberIdParser = memberIdParser;
    }

}
