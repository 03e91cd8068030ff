/*
 * Callbacks a view implements so a caller can switch among loading, error, terms dialog and
 * membership displays.
 */
package no.dravanor.loyaltyapp.components.rewards;

public interface RewardsStatusView {
    void showLoading();
    void showError();
    void showMembershipContent();
    void hideLoading();
    void showTermsDialog();
    void showMembershipState(MembershipState membershipState);
}
