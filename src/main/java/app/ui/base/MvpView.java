/*
 * Marker interface that binds app views to the Mosby view type.
 */
package app.ui.base;

public interface MvpView extends com.hannesdorfmann.mosby3.mvp.MvpView {
}
