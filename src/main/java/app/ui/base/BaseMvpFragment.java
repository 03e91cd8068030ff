/*
 * Base fragment for the app's MVP screens that hands each lifecycle callback, after the platform's
 * own handling, to a lazily created Mosby fragment delegate. The fragment acts as its own view and
 * stores the presenter passed to setPresenter, while subclasses supply one through
 * createPresenter. Retention is reported only while the host activity is changing configurations
 * and the fragment has retain-instance turned on.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;

public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment implements com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback, MvpView {
    protected FragmentMvpDelegate<V, P> mvpDelegate;
    protected P presenter;

    /**
     * The delegate is created on first use, so every lifecycle method below shares the same
     * delegate whichever of them runs first.
     */
    protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        if (this.mvpDelegate == null) {
            this.mvpDelegate = new PlatformFragmentMvpDelegate<>(this);
        }
        return this.mvpDelegate;
    }

    /**
     * Example: with retain-instance on and the activity rotating, this returns true; with no
     * activity attached, or an activity that is not changing configurations, it returns false.
     */
    public boolean shouldInstanceBeRetained() {
        boolean changingConfigurations;
        Activity activity = getActivity();
        if (activity == null || !activity.isChangingConfigurations()) {
            changingConfigurations = false;
        } else {
            changingConfigurations = true;
        }
        return getRetainInstance() && changingConfigurations;
    }

    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    /**
     * Casts the library presenter to the app's MvpPresenter, throwing ClassCastException if it is
     * not one, then stores it.
     */
    @Override
    public void setPresenter(com.hannesdorfmann.mosby3.mvp.MvpPresenter presenter) {
        setPresenter((P) (MvpPresenter) presenter);
    }

    /**
     * Assumes the concrete subclass implements V; the generic cast is unchecked, so a mismatch
     * shows up only where the view is used.
     */
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public P getPresenter() {
        return this.presenter;
    }

    @Override // android.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        // Each lifecycle override calls super before the delegate, so the delegate always sees the
        // fragment after the platform has handled the event.
        super.onActivityCreated(bundle);
        getMvpDelegate().onActivityCreated(bundle);
    }

    @Override // android.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getMvpDelegate().onAttach(activity);
    }

    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getMvpDelegate().onCreate(bundle);
    }

    @Override // android.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override // android.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override // android.app.Fragment
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    @Override // android.app.Fragment
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override // android.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        getMvpDelegate().onSaveInstanceState(bundle);
    }

    @Override // android.app.Fragment
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override // android.app.Fragment
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override // android.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getMvpDelegate().onViewCreated(view, bundle);
    }

    public void setPresenter(P p) {
        this.presenter = p;
    }

    @Override
    public abstract P createPresenter();
}
