// Stand-in for BubbleView (com.github.lguipeng:BubbleView), which no registry here serves: a
// LinearLayout for the tooltip bubbles, without the arrow outline.
package com.github.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A linear layout shown as a tooltip bubble.
 */
public class BubbleLinearLayout extends LinearLayout {

    public BubbleLinearLayout(Context context) {
        super(context);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
