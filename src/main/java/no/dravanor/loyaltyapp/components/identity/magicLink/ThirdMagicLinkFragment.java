/*
 * Last page of the magic-link flow: inflates its layout and wires the OK button to finish the host
 * activity. Views looked up by id are cached until onDestroyView, so a recreated view never gets
 * views from the old layout.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public final class ThirdMagicLinkFragment extends Fragment {

    private HashMap viewCache;

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Before the root view exists, this returns null without caching anything. Otherwise the found
     * view is stored; a null lookup is stored too, but it is searched again on the next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Integer, View>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutRes.fragment_third_magic_link, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs in onViewCreated, when getView already returns the new root; before that,
        // getCachedView would return null.
        Button button = (Button) this.getCachedView(ViewIds.magicLinkOkButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Finishes the host activity directly, without going through the presenter's back
                // handling.
                ThirdMagicLinkFragment.this.getActivity().finish();
            }
        });
    }
}
