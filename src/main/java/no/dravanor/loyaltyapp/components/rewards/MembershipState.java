/*
 * Four states a membership lookup can be in, passed to RewardsStatusView.showMembershipState.
 */
package no.dravanor.loyaltyapp.components.rewards;

public enum MembershipState {
    MEMBERSHIP, NOT_A_MEMBER, ERROR, LOADING
}
