/*
 * Screen operations that ProfileUpdatePresenter calls through getView(): loading state, the page
 * list, a given pager position, errors and completion.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import java.util.List;

import app.ui.base.MvpView;

public interface ProfileUpdateView extends MvpView {
    void showPages(List<ProfileUpdateModel> pages);

    void showLoading();

    void hideLoading();

    void showCompleted();

    void highlightField(String field);

    void showErrorMessage(int messageId);

    void showRetry();

    void showSkipOption();

    void showFieldError(String field, int messageId);

    void clearErrors();

    /**
     * The position counts the fixed first page as 0, so pages[i] is shown at position i+1.
     */
    void showPage(int position);

    void showPageError();

    void onPageAdvanced();
}
