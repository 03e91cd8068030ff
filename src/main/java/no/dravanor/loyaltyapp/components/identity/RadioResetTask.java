/*
 * Wraps a RadioButton in a Runnable that checks the button when run, so the check can be handed
 * off and performed later.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.widget.RadioButton;

final class RadioResetTask implements Runnable {

    private final RadioButton button;

    /**
     * Private, so instances come only from of().
     */
    private RadioResetTask(RadioButton button) {
        this.button = button;
    }

    public static Runnable of(RadioButton button) {
        return new RadioResetTask(button);
    }

    public void run() {
        // The check ProfileFieldBinding.applyConsents posts, as a Runnable.
        this.button.setChecked(true);
    }
}
