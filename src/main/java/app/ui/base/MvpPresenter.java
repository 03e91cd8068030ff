package app.ui.base;

/**
 * Marker tying app presenters to the MVP library's presenter type for view V.
 */
public interface MvpPresenter<V extends MvpView> extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V> {
    /**
     * The MVP library detaches a view that may come back (the presenter is kept) through this
     * call and ends the presenter through destroy(); the app's presenters take both through
     * detachView(boolean retainInstance).
     */
    @Override
    default void detachView() {
        detachView(true);
    }

    @Override
    default void destroy() {
        detachView(false);
    }
}
