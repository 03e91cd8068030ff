/*
 * Inflates the given layout into a parent and returns its root, with no further setup.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A factory that uses the specified layout. */
public class PlainFieldFactory implements ViewFactory {
    private final int layoutId;

    public PlainFieldFactory(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(ViewGroup parent) {
        // Inflating against the parent without attaching applies the parent's layout params but
        // returns the layout's root; addView then attaches it.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(layoutId, parent, false);
        parent.addView(view);
        return view;
    }
}
