/*
 * Reads and writes an EditText's hint on its enclosing TextInputLayout when one is found, and
 * otherwise on the EditText itself.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class EditTextHints
{
	public static TextInputLayout findLayout(EditText view)
	{
		// Passes a limit of 3 to ViewUtils.findAncestor. A null result makes both hint methods
		// fall back to the EditText.
		return ViewUtils.findAncestor(view, TextInputLayout.class, 3);
	}
	
	public static CharSequence getHint(EditText view)
	{
		TextInputLayout layout = findLayout(view);
		if (layout != null)
			return layout.getHint();
		return view.getHint();
	}

	public static void setHint(EditText view, CharSequence value)
	{
		TextInputLayout layout = findLayout(view);
		if (layout != null)
			layout.setHint(value);
		else
			view.setHint(value);
	}
}
