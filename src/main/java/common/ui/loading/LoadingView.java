package common.ui.loading;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

/**
 * A view that shows loading, its content M, or an error.
 */
public interface LoadingView<M> extends MvpLceView<M> {
}
