/*
 * Asks the input method service to hide the soft keyboard for the window a view belongs to, and
 * reports the outcome as a boolean.
 */
package app.resources;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static boolean hideKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null) {
                return false;
            }
    
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // True only means the hide request was sent, not that a keyboard was showing; any
            // exception, such as a null view, yields false.
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
