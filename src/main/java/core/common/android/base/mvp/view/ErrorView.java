/*
 * Only error-side calls; showGuestState takes no argument, so the implementer picks the message.
 */
package core.common.android.base.mvp.view;

/**
 * A screen that shows an error or, when content needs a signed-in member, the guest state.
 */
public interface ErrorView {

    void showError(Throwable error, boolean pullToRefresh);

    void showGuestState();
}
