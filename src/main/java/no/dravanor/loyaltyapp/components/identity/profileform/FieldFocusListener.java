/*
 * When the wrapped text box gains focus while its text is null or empty, appends the title from
 * the owning factory's form config, so typing starts after that text. Losing focus, or gaining it
 * with text already present, leaves the box unchanged.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/** Fills an empty field with the configured text when it gains focus. */
final class FieldFocusListener implements View.OnFocusChangeListener
{
    private final PrefilledTextFieldFactory binder;
    private final EditText text;

    private FieldFocusListener(PrefilledTextFieldFactory binder, EditText text) {
        this.binder = binder;
        this.text = text;
    }

    public static View.OnFocusChangeListener create(PrefilledTextFieldFactory binder, EditText text) {
        return new FieldFocusListener(binder, text);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Editable editable = text.getText();
            if (editable == null || editable.toString().isEmpty()) {
                text.append(binder.textSource.getTitle());
            }
        }
    }
}
