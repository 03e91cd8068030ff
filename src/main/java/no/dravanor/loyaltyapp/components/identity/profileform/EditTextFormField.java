/*
 * Wraps an EditText as a FormField2 for the profile form. It reads and writes the text, locks the
 * view on logout, marks the hint as required and shows validation errors. Errors go to an
 * enclosing TextInputLayout when EditTextHints finds one, and otherwise to the EditText itself.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.text.InputType;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import no.dravanor.loyaltyapp.components.identity.EditTextHints;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormField2;

public class EditTextFormField extends FormField2<EditText> {

    public EditTextFormField(FormField item, EditText view) {
        super(item, view);
    }

    /**
     * Appends " *" to the hint, so "Email" becomes "Email *". A null hint stays null, so no bare
     * mark is shown.
     */
    private static CharSequence appendRequiredMark(CharSequence hint) {
        if (hint == null) return null;
        return String.valueOf(hint).concat(" *");
    }

    /**
     * Makes the field read-only. TYPE_NULL means no soft keyboard opens, and the view also takes
     * no focus and no clicks.
     */
    @Override
    public void onLogout() {
        view.setInputType(InputType.TYPE_NULL);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        view.setClickable(false);
    }

    @Override
    public void onRefresh() {
        CharSequence hint = EditTextHints.getHint(view);
        EditTextHints.setHint(view, appendRequiredMark(hint));
    }

    @Override
    public String getValue() {
        // Empty text reads as null, so a blank field counts as having no value rather than an
        // empty string.
        if (view.getText().toString().equals("")) {
            return null;
        }
        return view.getText().toString();
    }

    @Override
    protected void showError(String errorMessage) {
        // With an enclosing TextInputLayout the error is shown on the layout; with none,
        // EditText.setError is used directly.
        TextInputLayout layout = EditTextHints.findLayout(view);
        if (layout != null) {
            layout.setError(errorMessage);
            // A null message clears the text and also turns the error area off, so the layout
            // returns to its normal state.
            layout.setErrorEnabled(errorMessage != null);
            // Clears the background tint and colour filter so the error state does not also
            // recolour the EditText's own background.
            androidx.core.view.ViewCompat.setBackgroundTintList(view, null);
            if (view.getBackground() != null) {
                view.getBackground().clearColorFilter();
            }
        } else {
            view.setError(errorMessage);
        }
    }

    @Override
    public void setValue(String value) {
        view.setText(value);
    }
}
