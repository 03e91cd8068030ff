/*
 * Turns edits of the identifier field into two listener calls, so the login screen can drop back
 * to its first step.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the member's identifier while the password step is shown: any edit sends the form back
 * to the first step, and an emptied field is reported as well.
 */
public class LoginTextWatcher implements TextWatcher {

    /** The login screen's side of the watcher. */
    public interface Listener {
        void onEmpty();

        void resetForm();
    }

    private final Listener listener;

    public LoginTextWatcher(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // onEmpty runs before resetForm, so the listener sees that the field is empty before the
        // form resets. resetForm still runs for every edit, including the one that cleared the
        // field.
        if (s.length() == 0) {
            listener.onEmpty();
        }
        listener.resetForm();
    }
}
