package app.modules.shared.core.mvp.lce;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceActivity;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

/**
 * Loading-content-error activity whose content view is a list: the layout holds views with the ids
 * loadingView, contentView (the list) and errorView.
 */
public abstract class BaseRecyclerActivity<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends MvpLceActivity<CV, M, V, P> {
}
