/*
 * Detects the soft keyboard by watching the global layout passes of a root view. When the window's
 * visible frame ends more than a density-scaled threshold above the view's bottom, the keyboard
 * counts as shown. Only changes are reported, so the KeyboardListener hears one call per
 * transition. attach sets the listener before registering, because every reported change calls it;
 * detach reports a final hide, removes the layout listener, then clears the listener.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private float keyboardThreshold;
    private boolean keyboardVisible;
    private View rootView;
    private Rect visibleFrame;
    private KeyboardListener listener;

    public KeyboardVisibilityListener() {
    }

    public void register(View view) {
        // 128 dp converted to pixels; with density 2.0, the gap must exceed 256 px to count as a
        // keyboard.
        this.keyboardThreshold = 128.0F * view.getResources().getDisplayMetrics().density;
        // Starts hidden, so a first layout pass without a keyboard reports nothing.
        this.keyboardVisible = false;
        this.visibleFrame = new Rect();
        this.rootView = view;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void unregister() {
        if (this.rootView != null) {
            this.listener.onKeyboardHidden();
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void attach(View view, KeyboardListener listener) {
        this.setListener(listener);
        this.register(view);
    }

    public void detach() {
        // unregister must run before the listener is cleared, because it calls onKeyboardHidden on
        // that listener.
        this.unregister();
        this.setListener(null);
    }

    @Override
    public void onGlobalLayout() {
        this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
        boolean visible = true;
        // The gap is the part of the root view below the visible frame. For example, a root bottom
        // of 1920 and a frame bottom of 1100 give 820, which is above 256, so the keyboard counts
        // as visible.
        if ((float) (this.rootView.getBottom() - this.visibleFrame.bottom) <= this.keyboardThreshold) {
            visible = false;
        }

        if (visible != this.keyboardVisible) {
            this.keyboardVisible = visible;
            if (this.keyboardVisible) {
                this.listener.onKeyboardShown();
            } else {
                this.listener.onKeyboardHidden();
            }
        }

    }

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
