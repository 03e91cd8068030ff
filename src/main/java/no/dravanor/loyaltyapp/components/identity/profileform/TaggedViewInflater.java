/*
 * ViewFactory that inflates one fixed layout resource and appends the result to the given parent.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TaggedViewInflater implements ViewFactory {

    private final int layoutId;

    public TaggedViewInflater(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(ViewGroup parent) {
        // With attachToRoot false, inflate returns the inflated view itself rather than the
        // parent, and uses the parent's layout params; addView then attaches it.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        parent.addView(view);
        return view;
    }
}
