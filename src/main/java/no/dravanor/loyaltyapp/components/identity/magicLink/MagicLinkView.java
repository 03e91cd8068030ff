/*
 * View callbacks for MagicLinkPresenter: close the screen, or show a 1-based page.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import app.ui.base.MvpView;

public interface MagicLinkView extends MvpView {

    void closeActivity();

    void goToPage(int page);
}
