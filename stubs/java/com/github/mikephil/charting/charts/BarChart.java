// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here
// serves: a view that draws the bars it is given, scaled to the highest value, without axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws the entries of its data as vertical bars from the bottom edge, one slot per x step.
 */
public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean touchEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, this view stays blank, while the library's chart writes its no-data text
        // in that space.
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        float slots = maxX - minX + 1f;
        float slotWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / slots;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float bottom = getHeight() - getPaddingBottom();
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getValues()) {
                float centre = getPaddingLeft() + (entry.getX() - minX + 0.5f) * slotWidth;
                float half = slotWidth * data.getBarWidth() / 2f;
                float top = maxY > 0 ? bottom - height * entry.getY() / maxY : bottom;
                canvas.drawRect(centre - half, top, centre + half, bottom, paint);
            }
        }
    }
}
