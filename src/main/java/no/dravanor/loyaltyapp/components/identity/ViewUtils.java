/*
 * Walks up the view hierarchy through ViewParent links to find an ancestor of a given type. It
 * stops at the root or after a fixed number of levels, whichever comes first.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.View;
import android.view.ViewParent;

/** View tree helpers for the identity forms. */
public final class ViewUtils {

    /**
     * No instances; the class only holds static helpers.
     */
    private ViewUtils() {
    }

    /** Returns the nearest ancestor of the view that is of the given type, looking at most maxDepth levels up, or null. */
    public static <T> T findAncestor(View view, Class<T> type, int maxDepth) {
        ViewParent parent = view.getParent();
        // maxDepth counts the parents tested, starting with the direct parent. With maxDepth 1
        // only the direct parent is checked; with 0 or a negative value the loop never runs and
        // null is returned. A view not attached to a parent gives null at once.
        for (int depth = 0; parent != null && depth < maxDepth; depth++) {
            // isInstance also accepts subclasses, so the nearest parent of the type or any subtype
            // wins.
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
            parent = parent.getParent();
        }
        return null;
    }
}
