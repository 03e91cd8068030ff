// Stand-in for Chivorn's DateTimeOptionsPicker (com.github.Chivorns:DateTimeOptionsPicker, served by no registry): only what the app calls.
package com.chivorn.datetimeoptionspicker.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A picker shown at the bottom of a decor view (the activity's content by default) or, when
 * isDialog says so, in a dialog; subclasses inflate their layout into contentContainer.
 */
public class BasePickerView {

    private final Context context;
    protected ViewGroup contentContainer;
    public ViewGroup decorView;
    private ViewGroup rootView;
    private Dialog dialog;
    private boolean cancelable;
    private boolean showing;

    protected int pickerview_timebtn_nor = 0xFF057dff;
    protected int pickerview_bg_topbar = 0xFFf5f5f5;
    protected int pickerview_topbar_title = 0xFF000000;
    protected int bgColor_default = 0xFFFFFFFF;

    protected View clickView;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the root and content containers; a background colour of 0 leaves the root clear. */
    protected void initViews(int backgroundColor) {
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (isDialog()) {
            rootView.setBackgroundColor(Color.TRANSPARENT);
            dialog = new Dialog(context);
            dialog.setCancelable(cancelable);
            dialog.setContentView(rootView);
        } else {
            if (decorView == null) {
                decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            }
            if (backgroundColor != 0) {
                rootView.setBackgroundColor(backgroundColor);
            }
        }
    }

    protected void init() {
    }

    protected void initEvents() {
    }

    /** Shows the picker for the given view (handed back with the result); this stand-in never animates. */
    public void show(View v, boolean isAnim) {
        this.clickView = v;
        show();
    }

    public void show() {
        if (isDialog()) {
            dialog.show();
        } else if (!isShowing()) {
            showing = true;
            decorView.addView(rootView);
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        return !isDialog() && (showing || rootView.getParent() != null);
    }

    public void dismiss() {
        if (isDialog()) {
            dialog.dismiss();
        } else if (showing) {
            // The view leaves at once, whereas the library first plays an exit animation and
            // removes the view when that animation ends.
            decorView.removeView(rootView);
            showing = false;
        }
    }

    /** In dialog mode: whether a touch outside or back closes the dialog. */
    public void setDialogOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /** Outside the dialog mode: whether a touch on the dimmed area around the picker closes it. */
    protected BasePickerView setOutSideCancelable(boolean cancelable) {
        if (rootView != null) {
            rootView.setOnTouchListener(cancelable ? (v, event) -> {
                dismiss();
                return false;
            } : null);
        }
        return this;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        return false;
    }
}
