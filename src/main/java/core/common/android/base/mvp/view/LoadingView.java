/*
 * Joins Mosby's LCE contract with the app's MvpView and adds one call for an empty result.
 */
package core.common.android.base.mvp.view;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import app.ui.base.MvpView;

/**
 * A screen that shows loading, content or an empty state for data of type M.
 */
public interface LoadingView<M> extends MvpLceView<M>, MvpView {

    void showEmpty();
}
