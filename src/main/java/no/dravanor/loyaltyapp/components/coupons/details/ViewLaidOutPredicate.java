/*
 * Stateless shared test, typed as a raw Func1, that takes a View and returns Boolean true only
 * when both its width and height are positive; a non-View argument throws ClassCastException.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.view.View;

final class ViewLaidOutPredicate implements rx.functions.Func1 {
    private static final ViewLaidOutPredicate INSTANCE = new ViewLaidOutPredicate();

    private ViewLaidOutPredicate() { }

    public static rx.functions.Func1 getInstance() { return INSTANCE; }

    @Override
    public Object call(Object o) {
        final View view = (View) o;
        return (view.getWidth() > 0 && view.getHeight() > 0);
    }
}
