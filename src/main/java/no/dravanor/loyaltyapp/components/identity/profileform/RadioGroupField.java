/*
 * Adapts a RadioGroup whose direct children must all be RadioButtons into a form field whose value
 * is the checked button's text. Setting a value checks the button with matching text. Errors go on
 * every button and on the label, and logout disables all buttons.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.LabeledFieldView;

public class RadioGroupField extends LabeledFieldView<RadioGroup>
{
    public RadioGroupField(FormField field, RadioGroup multiChoiceField) {
        super(field, multiChoiceField);
    }

    @Override
    public void onLogout() {
        for (int i = 0; i < view.getChildCount(); i++)
            view.getChildAt(i).setEnabled(false);
    }

    @Override
    public void onRefresh() {
        markMandatory(findLabel());
    }

    @Override
    public String getValue() {
        // With nothing checked the id is -1, so findViewById yields null, indexOfChild gives -1
        // and getChildAt(-1) returns null, and the method returns null. A checked button that is
        // not a direct child ends the same way.
        int selectedId = view.getCheckedRadioButtonId();
        View selectedView = view.findViewById(selectedId);
        int radioButtonId = view.indexOfChild(selectedView);
        RadioButton btn = (RadioButton) view.getChildAt(radioButtonId);
        if (btn == null) return null;
        return btn.getText().toString();
    }

    @Override
    protected void showError(String text) {
        super.showError(text);
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++)
            ((RadioButton)view.getChildAt(i)).setError(text);
        TextView errorTextView = findLabel();
        if (errorTextView == null) return;
        findLabel().setError(text);
    }

    @Override
    public void setValue(String text) {
        int childCount = view.getChildCount();
        for(int i = 0; i < childCount; i++) {
            RadioButton radioButton = (RadioButton) view.getChildAt(i);
            // No match leaves the current choice as it is; the group keeps one check, so a later
            // match replaces an earlier one.
            if (radioButton.getText().equals(text))
                radioButton.setChecked(true);
        }
    }
}
