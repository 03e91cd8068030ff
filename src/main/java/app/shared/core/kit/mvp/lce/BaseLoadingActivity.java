/*
 * Adapts Mosby's LCE callbacks to category-named hooks, so a subclass writes refreshCategories and
 * showCategories rather than loadData and setData; the pullToRefresh flag and the data pass
 * through unchanged.
 */
package app.shared.core.kit.mvp.lce;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceActivity;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

/**
 * Loading/content/error activity on Mosby's MvpLceActivity: the data is loaded through
 * refreshCategories, shown through showCategories, and an empty result shows getEmptyText in the
 * error view.
 */
public abstract class BaseLoadingActivity<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends MvpLceActivity<CV, M, V, P> {

    /** Loads the data; {@code pullToRefresh} is true when the user asked for it. */
    public abstract void refreshCategories(boolean pullToRefresh);

    /** Shows loaded data. */
    public abstract void showCategories(M data);

    /** The text shown when there is nothing to show. */
    protected abstract CharSequence getEmptyText();

    /** The presenter the subclass hands out through getPresenter. */
    @Override
    public P createPresenter() {
        return getPresenter();
    }

    /**
     * Public accessor that returns the same presenter as getPresenter.
     */
    public P getPresenterInstance() {
        return getPresenter();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        refreshCategories(pullToRefresh);
    }

    @Override
    public void setData(M data) {
        showCategories(data);
    }

    /** Shows the empty text where an error would be shown. */
    public void showNoCategories() {
        // Uses Mosby's three views directly: loading and content are hidden and the error TextView
        // carries the empty text, so the empty state reuses the error state's view with other
        // words.
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setText(getEmptyText());
        errorView.setVisibility(View.VISIBLE);
    }

    /** This screen has no pull-to-refresh; loading shows in the loading view. */
    public void setRefreshing(boolean refreshing) {
    }
}
