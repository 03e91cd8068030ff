/*
 * Two paths share withFont: styleText reads fontPath from the theme and applyStyle reads it from a
 * style resource, and both return the text unchanged when no path is set. Each static helper reads
 * the accent colour from the theme of the context it gets and paints one kind of widget with it.
 */
package app.resources;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import io.github.inflationx.calligraphy3.CalligraphyUtils;
import io.github.inflationx.calligraphy3.R;
import io.github.inflationx.calligraphy3.TypefaceUtils;

/**
 * Puts the app theme on what the layout inflater does not style: text gets the font named by the
 * fontPath attribute of the theme or of a style, and progress bars and dialog buttons get the
 * theme's accent colour.
 */
public class ThemedTextHelper {
    /**
     * One-entry attribute arrays, so the wanted value always sits at index 0 of the TypedArray.
     */
    private static final int[] FONT_PATH = {R.attr.fontPath};
    private static final int[] ACCENT = {androidx.appcompat.R.attr.colorAccent};
    private static final int[] DIALOG_BUTTONS = {
            DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};

    private final Context context;

    public ThemedTextHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the text in the font of the context's theme, or as it is when the theme names none.
     */
    public CharSequence styleText(String text) {
        return withFont(text, context.obtainStyledAttributes(FONT_PATH));
    }

    /**
     * Returns the text in the font of the given style, or as it is when the style names none.
     */
    public CharSequence applyStyle(String text, int style) {
        return withFont(text, context.obtainStyledAttributes(style, FONT_PATH));
    }

    private CharSequence withFont(String text, TypedArray attributes) {
        String fontPath = attributes.getString(0);
        // The string is read out before recycling, since a TypedArray must not be used once it is
        // recycled.
        attributes.recycle();
        if (fontPath == null) {
            return text;
        }
        // The font file is loaded from the app's assets by its path and put on the text as a
        // typeface span.
        return CalligraphyUtils.applyTypefaceSpan(text, TypefaceUtils.load(context.getAssets(), fontPath));
    }

    /**
     * Gives the buttons of an alert dialog the accent colour; call it once the dialog is shown, as
     * the buttons exist only then.
     */
    public static void applyToDialog(Dialog dialog) {
        // Any other dialog type is left as it is.
        if (dialog instanceof AlertDialog) {
            int accent = accentColor(dialog.getContext());
            for (int which : DIALOG_BUTTONS) {
                ((AlertDialog) dialog).getButton(which).setTextColor(accent);
            }
        }
    }

    /**
     * Tints the progress bar's spinning drawable with the accent colour of the context's theme.
     */
    public static void applyProgressColor(ProgressBar progressBar, Context context) {
        // SRC_IN keeps the drawable's shape and alpha and replaces its colour with the accent.
        progressBar.getIndeterminateDrawable().setColorFilter(accentColor(context), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Shows the picker's numbers in the accent colour of its context's theme.
     */
    public static void applyTheme(NumberPicker picker) {
        picker.setTextColor(accentColor(picker.getContext()));
    }

    private static int accentColor(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(ACCENT);
        // With no colorAccent in the theme the result is 0, a fully transparent colour.
        int color = attributes.getColor(0, 0);
        attributes.recycle();
        return color;
    }
}
