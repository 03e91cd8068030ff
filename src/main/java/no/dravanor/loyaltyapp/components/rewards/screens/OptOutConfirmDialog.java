/*
 * Inflates a two-choice confirmation dialog and sends the user's choice to the hosting activity
 * through RewardsStatusListener. Once the view exists, the confirm and cancel rows are found
 * through a lazily filled id-to-view cache. Each click calls the matching listener method and then
 * dismisses the dialog. The cache is cleared in onDestroyView so that a recreated layout is
 * searched again rather than served stale views.
 */
package no.dravanor.loyaltyapp.components.rewards.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.rewards.R;

public final class OptOutConfirmDialog extends DialogFragment {
    /**
     * Maps view ids, boxed as Integer, to views found in the current layout; null until the first
     * lookup.
     */
    private HashMap viewCache;

    /**
     * The hosting activity must implement this, because onViewCreated casts getActivity() to it;
     * any other activity fails there with ClassCastException.
     */
    public interface RewardsStatusListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Does nothing when no lookup has created the cache yet.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here means a later findCachedView searches the new hierarchy
        // instead of the destroyed one.
        clearViewCache();
    }

    /**
     * Returns the cached view for viewId, or searches getView() and caches the result; returns
     * null, caching nothing, while the fragment has no view.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (cachedView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }

            cachedView = view.findViewById(viewId);
            // A null result from findViewById is stored too, but a null entry counts as a miss, so
            // the next call searches again.
            this.viewCache.put(Integer.valueOf(viewId), cachedView);
        }

        return cachedView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_confirm_opt_out, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The hosting activity receives the user's choice.
        final RewardsStatusListener listener = (RewardsStatusListener) getActivity();
        final OptOutConfirmDialog optOutConfirmDialog = OptOutConfirmDialog.this;

        ((LinearLayout) findCachedView(R.id.rewardsOptOutDialogConfirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // listener is null when the fragment had no activity at view creation; the click
                // then throws NullPointerException.
                if (listener == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                listener.onConfirm();
                // Dismissal follows the callback, so the listener runs while the dialog is still
                // showing.
                optOutConfirmDialog.dismiss();
            }
        });

        ((LinearLayout) findCachedView(R.id.rewardsOptOutDialogCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (listener == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                listener.onCancel();
                optOutConfirmDialog.dismiss();
            }
        });
    }
}
