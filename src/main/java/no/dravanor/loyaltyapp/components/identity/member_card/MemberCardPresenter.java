/*
 * Presenter contract for the member card: loading it, handling the guest button and reloading.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import app.ui.base.MvpPresenter;

public interface MemberCardPresenter extends MvpPresenter<MemberCardView> {

    void loadMemberCard();

    void onGuestButtonClicked();

    void reloadCard();
}
