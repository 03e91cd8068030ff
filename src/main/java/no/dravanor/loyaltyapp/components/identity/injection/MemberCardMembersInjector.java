/*
 * Declares the injection contract for the two member-card activities, plus a getter for a
 * MemberCardPresenter; an implementing component fills existing activities rather than creating
 * them.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;

public interface MemberCardMembersInjector {

  void injectMemberCard(MemberCardActivity memberCardActivity);

  void injectMemberCardQrCode(MemberCardQrCodeActivity memberCardQrCodeActivity);

  MemberCardPresenter getMemberCardPresenter();
}
