/*
 * Stateless static switcher; each public method names which of the three views stays visible.
 */
package loyalty.app.common.base.ui.state;

import android.view.View;

/**
 * Switches a loading/content/error view triple so that exactly one of them is visible.
 */
public final class ViewVisibilityHelper {

    private ViewVisibilityHelper() {
    }

    public static void showLoading(View loadingView, View contentView, View errorView) {
        show(loadingView, loadingView, contentView, errorView);
    }

    public static void showContent(View loadingView, View contentView, View errorView) {
        show(contentView, loadingView, contentView, errorView);
    }

    public static void showError(View loadingView, View contentView, View errorView) {
        show(errorView, loadingView, contentView, errorView);
    }

    private static void show(View visible, View... views) {
        for (View view : views) {
            // Views are matched by identity, and the rest become GONE, not INVISIBLE, so they take
            // no layout space; showError, for one, leaves only errorView VISIBLE.
            view.setVisibility(view == visible ? View.VISIBLE : View.GONE);
        }
    }
}
