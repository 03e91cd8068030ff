/*
 * Operations the consents presenter calls on its screen, on top of the shared screen, MVP and
 * error contracts. showFieldError carries both a message and a resource id, while
 * showFieldErrorResource carries only the id.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import app.ui.base.MvpView;
import core.common.android.base.mvp.view.ErrorView;
import common.ui.views.ScreenView;
import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public interface ConsentsView extends ScreenView, MvpView, ErrorView {
    void showNoConsents();
    void showLoading();
    void showDataError();
    void showPersonalDetails(FormBinding<ProfilePersonalDetails> details);
    void showErrorMessage(String fieldName);
    void showFieldErrorResource(int messageId);
    void showFieldError(String message, int messageId);
    void showSaveSuccess();
}
