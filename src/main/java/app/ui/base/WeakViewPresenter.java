/*
 * Presenter base that holds its view weakly, so an attached view can still be garbage-collected;
 * getView then returns null.
 */
package app.ui.base;

import java.lang.ref.WeakReference;

public class WeakViewPresenter<V extends MvpView> implements MvpPresenter<V> {
    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Returns null before attachView, after detachView, or once the view has been collected;
     * hasView reports this case.
     */
    public V getView() {
        WeakReference<V> weakReference = this.viewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public boolean hasView() {
        return getView() != null;
    }

    @Override
    public void detachView(boolean z) {
        WeakReference<V> weakReference = this.viewRef;
        if (weakReference != null) {
            weakReference.clear();
            this.viewRef = null;
        }
    }
}
