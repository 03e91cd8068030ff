// Stand-in for michaelbel BottomSheet (not served by Maven Central): only the members the app calls.
package org.michaelbel.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen listing rows of icon and text; tapping row i tells the
 * listener i and closes the sheet.
 */
public class BottomSheet extends Dialog {

    BottomSheet(Context context) {
        super(context);
    }

    /** Collects the sheet's title, rows and looks, then shows it. */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence[] items = new CharSequence[0];
        private int[] icons;
        private DialogInterface.OnClickListener listener;
        private int cellHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int windowDimming = 80;
        private boolean fullWidth;
        private BottomSheetCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(CharSequence[] items, int[] icons, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.icons = icons;
            this.listener = listener;
            return this;
        }

        /** How much the window behind is dimmed, 0 (not) to 255 (black). */
        public Builder setWindowDimming(int dimming) {
            this.windowDimming = dimming;
            return this;
        }

        public Builder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        /** Height of each row in pixels. */
        public Builder setCellHeight(int height) {
            this.cellHeight = height;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setCallback(BottomSheetCallback callback) {
            this.callback = callback;
            return this;
        }

        public BottomSheet show() {
            final BottomSheet sheet = new BottomSheet(context);
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.GRAY);
                titleView.setPadding(padding, padding, padding, padding);
                content.addView(titleView);
            }
            for (int i = 0; i < items.length; i++) {
                final int which = i;
                TextView row = new TextView(context);
                row.setText(items[i]);
                row.setTextColor(Color.BLACK);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, 0, padding, 0);
                row.setCompoundDrawablePadding(padding);
                if (icons != null && i < icons.length) {
                    row.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                }
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(sheet, which);
                    }
                    sheet.dismiss();
                });
                content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
            }
            sheet.setContentView(content);
            sheet.setOnShowListener(dialog -> {
                if (callback != null) {
                    callback.onShown();
                }
            });
            sheet.setOnDismissListener(dialog -> {
                if (callback != null) {
                    callback.onDismissed();
                }
            });
            Window window = sheet.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(windowDimming / 255f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            sheet.show();
            return sheet;
        }
    }
}
