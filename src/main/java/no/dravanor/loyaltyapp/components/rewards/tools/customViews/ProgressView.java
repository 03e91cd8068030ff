/*
 * Draws a progress ring sized to the whole view. setProgressPercentage turns a percentage into a
 * sweep angle and a level, then invalidates so that onDraw passes both to ProgressRingDrawer.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.drawing.ProgressRingDrawer;

/**
 * View that draws a progress ring for a percentage; the level is derived from the level thresholds.
 */
public final class ProgressView extends View {
    private int level;
    private List<Integer> levels;
    private float sweepAngle;

    public final int getLevel() {
        return this.level;
    }

    public final List<Integer> getLevels() {
        return this.levels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ProgressRingDrawer.draw(canvas, getContext(), new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), ProgressRingDrawer.ScaleMode.AspectFit, this.sweepAngle, this.level);
    }

    public final void setLevel(int i) {
        this.level = i;
    }

    public final void setLevels(List<Integer> list) {
        this.levels = list;
    }

    public final void setProgressPercentage(float f) {
        // Maps the percentage onto the ring's sweep angle
        this.sweepAngle = 208.0f - 2.36f * f;
        // Angles: 0 gives 208 and 100 gives -28. level becomes the 1-based index of the last
        // threshold not above f. With the defaults and f = 60, the thresholds 0, 34 and 50 match,
        // so level is 3. With no match the old level stays.
        Iterator<Integer> it = this.levels.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i++;
            if ((float) ((Number) next).intValue() <= f) {
                this.level = i;
            }
        }
        invalidate();
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Default thresholds in ascending order; with ascending thresholds the last match in the
        // loop is also the highest.
        this.levels = CollectionsKt.listOf(new Integer[]{0, 34, 50, 67, 85});
        invalidate();
    }
}
