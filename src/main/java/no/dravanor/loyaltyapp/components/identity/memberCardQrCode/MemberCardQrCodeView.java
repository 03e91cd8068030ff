/*
 * Display contract that the member card presenter drives: guest state or member card, member
 * details, QR code, birthday, the login row by phone or email, and the hand-off to guest
 * authentication.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import java.util.Date;

import app.ui.base.MvpView;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * View for Member Card view
 */


public interface MemberCardQrCodeView extends MvpView {
    void showMemberCard();

    void showEmailLogin(String email);

    void showMemberDetails(String name, int id);

    void showBirthday(Date date);

    void showQrCode(String id);

    void navigateToGuestAuthentication();

    void showGuestMessage();

    void showPhoneLogin(MsisdnInput msisdn);
}
