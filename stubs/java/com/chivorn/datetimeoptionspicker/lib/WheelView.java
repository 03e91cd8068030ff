// Stand-in for Chivorn's DateTimeOptionsPicker (com.github.Chivorns:DateTimeOptionsPicker, served by no registry): only what the app calls.
package com.chivorn.datetimeoptionspicker.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.chivorn.datetimeoptionspicker.adapter.WheelAdapter;

/**
 * A wheel over an adapter's items, built on the platform number picker: its current item is the
 * index of the item shown in the middle, and a label is shown after each item.
 */
public class WheelView extends NumberPicker {

    /** How wide the lines around the selected item are drawn: across the wheel or around the text. */
    public enum DividerType {
        FILL, WRAP
    }

    /** Told the new index each time the wheel stops on another item. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private WheelAdapter adapter;
    private String label;
    private boolean centerLabel = true;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        setValue(currentItem);
    }

    public final int getCurrentItem() {
        return getValue();
    }

    public final void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setLabel(String label) {
        this.label = label;
        refresh();
    }

    /** With a centre label the label follows the items' text; without it, items show alone. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        refresh();
    }

    /** Sets the items' text size in sp. */
    public final void setTextSize(float size) {
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        // NumberPicker reports every value the wheel passes while it scrolls, so one fling can
        // report several indexes, where the library's wheel reports once when it settles.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    /** Kept for the wheel's look; the platform wheel draws its own divider lines. */
    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    /** Kept for the wheel's look; the platform wheel spaces its own items. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    /** Moves the items' text sideways by the given pixels. */
    public void setTextXOffset(int textXOffset) {
        setTranslationX(textXOffset);
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemsCount();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            items[i] = label != null && !label.isEmpty() && centerLabel ? item + label : String.valueOf(item);
        }
        int value = Math.min(getValue(), Math.max(0, count - 1));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, count - 1));
        setDisplayedValues(count == 0 ? null : items);
        setValue(value);
    }
}
