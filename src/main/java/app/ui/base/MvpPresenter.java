package app.ui.base;

/**
 * Marker tying app presenters to the MVP library's presenter type for view V.
 */
public interface MvpPresenter<V extends MvpView> extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V> {
}
