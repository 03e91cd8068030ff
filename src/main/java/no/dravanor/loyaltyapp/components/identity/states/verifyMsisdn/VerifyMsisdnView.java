/*
 * Operations the verify-MSISDN screen offers to its MVP-style controller: state switching,
 * loading, errors, input, keyboard and alert dialogs.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import app.ui.base.MvpView;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnFormat;

public interface VerifyMsisdnView extends MvpView {

    /**
     * formats fills the picker; selected marks which of them is shown as chosen.
     */
    void showStateOptions(List<MsisdnFormat> formats, MsisdnFormat selected);

    void showState(VerifyMsisdnState state);

    void hideLoading();

    void showLoading();

    void showErrorMessage();

    void clearInput();

    void showKeyboard();

    void showContent();

    void showAlert(String title, String message);

    void dismissDialog();
}
