/*
 * Operations the member card presenter drives on its view: filling in the name, birthday and phone
 * or email login, switching between content and guest state, and starting a reload.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import java.util.Date;

import app.ui.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

public interface MemberCardView extends MvpView {

    void setMemberName(String name);

    void setBirthday(Date date);

    void showPhone(MsisdnInput phone);

    void showEmailLogin(String email);

    void showContent();

    void showGuestState();

    void reloadCard();
}
