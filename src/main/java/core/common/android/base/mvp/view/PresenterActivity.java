/*
 * Adds two message states on Mosby's error view and a flag that decides what a tap on it does;
 * loadData goes to onRetryRequested, and setData only reveals the content.
 */
package core.common.android.base.mvp.view;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceActivity;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

/**
 * Loading/content/error activity (Mosby's LCE activity) that also shows an empty state and a guest
 * state in its error view; a tap on the error view retries, or in the guest state runs the guest
 * action.
 */
public abstract class PresenterActivity<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends MvpLceActivity<CV, M, V, P> {

    /**
     * Set by showMessage and cleared by showLoading and showContent, so after a reload a tap on
     * the error view retries again.
     */
    private boolean guestState;

    protected abstract String getEmptyMessage();

    protected abstract String getGuestMessage();

    protected abstract void onGuestAction();

    public abstract void onRetryRequested(boolean fullReload);

    @Override
    public void setData(M data) {
        // The data is not used here; this only switches to the content view.
        showContent();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Mosby's pullToRefresh flag is passed on unchanged as fullReload.
        onRetryRequested(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        guestState = false;
        super.showLoading(pullToRefresh);
    }

    @Override
    public void showContent() {
        guestState = false;
        super.showContent();
    }

    public void showEmpty() {
        showMessage(getEmptyMessage(), false);
    }

    public void showGuestState() {
        showMessage(getGuestMessage(), true);
    }

    private void showMessage(String message, boolean guest) {
        guestState = guest;
        // Skips Mosby's own showError: it hides loading and content itself and puts the message in
        // the error TextView.
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onErrorViewClicked() {
        if (guestState) {
            onGuestAction();
        } else {
            super.onErrorViewClicked();
        }
    }
}
