package core.loyalty.lib.common.mvp.lce;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceActivity;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

/**
 * Loading-content-error activity: the layout holds views with the ids loadingView, contentView and
 * errorView.
 */
public abstract class MvpActivity<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends MvpLceActivity<CV, M, V, P> {
}
