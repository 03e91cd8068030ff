/*
 * Builds a password entry view from a layout the caller gives, which must hold an EditText with
 * the password id. The box is switched to masked text input, the view is added to the container,
 * and the inflated root is returned.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import no.dravanor.loyaltyapp.components.identity.ViewIds;

/** A factory that uses the specified layout. */
public final class PasswordFieldFactory implements ViewFactory {
    private final int layoutId;

    public PasswordFieldFactory(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(
                layoutId, container, false);
        EditText editText = view.findViewById(ViewIds.password);
        // The typeface is read before the input type changes and set back afterwards, because a
        // password variation can switch the box to a monospace font.
        Typeface typeface = editText.getTypeface();
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(new PasswordTransformationMethod());
        editText.setTypeface(typeface);
        container.addView(view);
        return view;
    }
}
