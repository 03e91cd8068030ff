/*
 * Holds an MVP view through a WeakReference so a presenter never keeps its view alive. Subclasses
 * read the view through getView, which yields null once the view is detached or collected.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private WeakReference<V> viewRef;

    /**
     * Returns null before attachView, after detachView, or once the view has been
     * garbage-collected, so callers must check the result.
     */
    public final V getView() {
        WeakReference<V> weakReference;
        if (this.viewRef == null || (weakReference = this.viewRef) == null) {
            return null;
        }
        return weakReference.get();
    }

    public final boolean hasView() {
        return getView() != null;
    }

    public void onResume() {
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (this.viewRef != null) {
            WeakReference<V> weakReference = this.viewRef;
            if (weakReference != null) {
                weakReference.clear();
            }
            this.viewRef = null;
        }
    }

    @Override
    public void attachView(V view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Replaces any earlier reference without clearing it.
        this.viewRef = new WeakReference<>(view);
    }
}
