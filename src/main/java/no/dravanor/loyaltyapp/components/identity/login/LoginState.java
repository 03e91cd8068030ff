/*
 * Remembers which of two login steps the screen is in: checking member existence or asking for a
 * password. The step survives recreation because it is stored in a Bundle under "step", and apply
 * replays the password step onto a view.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

public class LoginState implements RestorableViewState<LoginView> {
    LoginState.LoginStep step;

    public LoginState() {
        this.step = LoginStep.MEMBER_EXISTENCE;
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The ordinal is stored, so reordering the LoginStep constants would change what saved
        // bundles restore to.
        outState.putInt("step", this.step.ordinal());
    }

    @Override
    public RestorableViewState<LoginView> restoreInstanceState(Bundle outState) {
        this.restoreState(outState);
        return this;
    }

    @Override
    public void apply(LoginView view, boolean restored) {
        if (this.step == LoginStep.AUTHENTICATION) {
            view.showPasswordField();
        }

    }

    public boolean isMemberExistenceStep() {
        return this.step == LoginStep.MEMBER_EXISTENCE;
    }

    public RestorableViewState<LoginView> restoreState(Bundle savedState) {
        // Bundle.getInt returns 0 when the key is absent, which maps to MEMBER_EXISTENCE.
        int step = savedState.getInt("step");
        this.step = LoginStep.values()[step];
        return this;
    }

    public void setAuthenticationStep() {
        this.step = LoginStep.AUTHENTICATION;
    }

    public void setMemberExistenceStep() {
        this.step = LoginStep.MEMBER_EXISTENCE;
    }

    private enum LoginStep {
        MEMBER_EXISTENCE,
        AUTHENTICATION
    }
}
