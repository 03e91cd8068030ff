/*
 * Toggles a button's enabled state and pairs it with full alpha or 0.75 alpha, so disabled buttons
 * look dimmed.
 */
package app.resources;

import android.widget.Button;

public class ButtonStateUtils {

    public static void enableButton(Button button) {
        button.setEnabled(true);
        button.setAlpha(1);
    }

    public static void disableButton(Button button) {
        button.setEnabled(false);
        button.setAlpha(0.75f);
    }
}
