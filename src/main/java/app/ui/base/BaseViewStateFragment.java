/*
 * Drives a restorable view state from two fragment callbacks: onViewCreated makes or restores it
 * around the superclass's setup, and onSaveInstanceState writes it into the Bundle.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

/**
 * BaseMvpFragment that keeps a Mosby RestorableViewState across recreation: a new state is made
 * for a fresh view, a saved one is restored and applied once the presenter is attached.
 */
public abstract class BaseViewStateFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> {
    protected RestorableViewState<V> viewState;
    /**
     * True only inside onViewCreated, between a successful restore and the apply, so code called
     * during super.onViewCreated can tell a restore from a fresh start.
     */
    private boolean restoringViewState;

    public abstract RestorableViewState<V> createViewState();

    public RestorableViewState<V> getViewState() {
        return viewState;
    }

    public boolean isRestoringViewState() {
        return restoringViewState;
    }

    public void onNewViewStateInstance() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The state exists before the presenter attaches, because attaching may already write to it.
        viewState = createViewState();
        // A null bundle or a null result from restoreInstanceState counts as a fresh start.
        restoringViewState = bundle != null && viewState.restoreInstanceState(bundle) != null;
        super.onViewCreated(view, bundle);
        if (restoringViewState) {
            // false because the state was rebuilt from the Bundle rather than kept in memory.
            viewState.apply(getMvpView(), false);
            restoringViewState = false;
        } else {
            onNewViewStateInstance();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // viewState stays null until the first onViewCreated, so a save before that writes
        // nothing.
        if (viewState != null) {
            viewState.saveInstanceState(bundle);
        }
    }
}
