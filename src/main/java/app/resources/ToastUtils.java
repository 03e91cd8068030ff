/*
 * Shows a toast, from text or a string resource id, after ThemedTextHelper styles the text.
 */
package app.resources;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToastById(Context context, int stringResId, int length) {
        String text = context.getString(stringResId);
        showToast(context, text, length);
    }

    public static void showToast(Context context, String text, int length) {
        CharSequence span = new ThemedTextHelper(context).styleText(text);
        // The toast is built with the application context, while styling uses the context passed
        // in.
        Toast.makeText(context.getApplicationContext(), span, length).show();
    }
}
