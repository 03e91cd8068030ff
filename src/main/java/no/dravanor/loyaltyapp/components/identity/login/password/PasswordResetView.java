/*
 * Outcomes the presenter can show for a reset request, one method for each use-case event.
 */
package no.dravanor.loyaltyapp.components.identity.login.password;

public interface PasswordResetView {

    void showError(Throwable throwable);

    void showInvalidEmail();

    void showMemberNotFound();

    void showResetSuccess();

}
