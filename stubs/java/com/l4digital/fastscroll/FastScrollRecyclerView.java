// Stand-in for L4Digital FastScroll (not served by Maven Central): only the members the app calls.
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose fast scrolling can be switched on; here that shows the vertical scroll bar,
 * which can be dragged.
 */
public class FastScrollRecyclerView extends RecyclerView {

    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFastScrollEnabled(boolean enabled) {
        // The bar fades as usual: keeping it always shown needs a bar drawable, which a view only
        // gets from its scrollbars attributes in XML.
        setVerticalScrollBarEnabled(enabled);
    }
}
