/*
 * Only onViewCreated and onDestroyView act; every other lifecycle callback does nothing, so the
 * presenter follows the view's life, not the fragment's. The presenter is stored on the fragment,
 * so a later view of the same fragment reuses it.
 */
package app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;

/**
 * Presenter lifecycle of a BaseMvpFragment (a platform fragment, which the MVP library's own
 * fragment delegate does not take): the presenter is created when the view is, if the fragment
 * has none yet, and the view is attached then and detached with the view.
 */
public class PlatformFragmentMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> implements FragmentMvpDelegate<V, P> {
    private final BaseMvpFragment<V, P> fragment;

    public PlatformFragmentMvpDelegate(BaseMvpFragment<V, P> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        P presenter = fragment.getPresenter();
        if (presenter == null) {
            // createPresenter runs only when the fragment holds none, and the result is stored
            // back so the next view reuses it.
            presenter = fragment.createPresenter();
            if (presenter == null) {
                throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
            }
            fragment.setPresenter(presenter);
        }
        // Attached on every view creation, including when a presenter is reused.
        presenter.attachView(fragment.getMvpView());
    }

    @Override
    public void onDestroyView() {
        // The fragment's retain flag goes to detachView, telling the presenter whether its
        // fragment instance lives on.
        fragment.getPresenter().detachView(fragment.shouldInstanceBeRetained());
    }

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
    }

    @Override
    public void onAttach(Activity activity) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }
}
