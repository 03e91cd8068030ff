/*
 * Callbacks the acceptance presenter uses to drive the screen, from loading through paging to
 * completion.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import java.util.List;

import app.ui.base.MvpView;

/**
 * Screen of the consents acceptance flow driven by ConsentsAcceptancePresenter.
 */
public interface ConsentsAcceptanceView extends MvpView {
    /**
     * One page per consent to answer, after the first page at position 0.
     */
    void showPages(List<ConsentPageFragment.ConsentPage> pages);

    /**
     * Position 0 is the first page; consent i sits at position i + 1.
     */
    void showPage(int position);

    void showLoading();

    void hideLoading();

    void showSaveError();

    void showCompleted();
}
