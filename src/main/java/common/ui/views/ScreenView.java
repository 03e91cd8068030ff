/*
 * Declares only the loading pair; content and errors belong to other interfaces.
 */
package common.ui.views;

/**
 * A screen that shows and hides its own loading state while a presenter works.
 */
public interface ScreenView {

    void showLoading(boolean pullToRefresh);

    void hideLoading();
}
