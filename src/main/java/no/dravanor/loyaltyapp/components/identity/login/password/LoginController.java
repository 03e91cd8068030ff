/*
 * Contract the reset dialog uses to send a reset request and to bind or unbind its view.
 */
package no.dravanor.loyaltyapp.components.identity.login.password;

public interface LoginController {

    void sendPasswordReset(String email);

    void detachView();

    void attachView(PasswordResetView view);
}
