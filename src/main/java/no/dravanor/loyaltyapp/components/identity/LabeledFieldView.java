/*
 * Base for form field views whose label is a sibling view found through the field view's parent.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class LabeledFieldView<V extends View> extends FormField2<V> {

	public LabeledFieldView(final FormField config, final V view)
	{
		super(config, view);
	}
	
	protected TextView findLabel()
	{
		// Returns null while the view has no parent. A view found under ViewIds.label must be a
		// TextView, or the cast throws.
		ViewGroup parent = (ViewGroup)view.getParent();
		if (parent == null)
			return null;
		return (TextView)parent.findViewById(ViewIds.label);
	}
	
}
