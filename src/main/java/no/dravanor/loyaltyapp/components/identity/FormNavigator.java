/*
 * Wires keyboard navigation through a form's text inputs. bindForm splits the fields into runs of
 * consecutive EditTextFormField views. In each run, the keyboard action of every input moves focus
 * to the next one, and the last input clears its own focus. Then, if the form's last field is an
 * EditTextFormField, its action is bound to click the given button. currentField is shared state
 * that groupFields leaves pointing at the last field, and bindCurrentButton depends on it, so
 * groupFields must run first.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profileform.EditTextFormField;

public class FormNavigator {

    private final String nextLabel;
    private final String doneLabel;
    /**
     * Set only by groupFields, which leaves it at the last field visited. It is null until
     * bindForm runs, or when the form has no fields.
     */
    private FormField2 currentField;

    public FormNavigator(String nextButtonTitle, String doneButtonTitle) {
        this.nextLabel = nextButtonTitle;
        this.doneLabel = doneButtonTitle;
    }

    private void bindDone(String tag, TextView target) {
        // The action id registered is the view's own id, so the action clears focus from this same
        // view and hides the keyboard.
        new ImeActionHandler(target).bindClearFocus(tag, target.getId()).install();
    }

    private void bindNext(String tag, TextView source, TextView target) {
        // Registers on source with target's id as the action id, so the keyboard action on source
        // moves focus to target.
        new ImeActionHandler(source).bindRequestFocus(tag, target.getId()).install();
    }

    private void bindButton(TextView source, Button target) {
        // The button's text becomes the keyboard action label, and the button's id becomes the
        // action id.
        new ImeActionHandler(source).bindClick(target.getText().toString(), target.getId()).install();
    }

    private void navigateFields(List<TextView> fields) {
        try {
            TextView source = null, target = null;
            // For a run [A, B, C] this binds A to B and B to C, leaving target as C, which then
            // gets the done action. Runs from groupFields have at least two views, so target is
            // never null at that point.
            for (int i = 0; i < fields.size() - 1; i++) {
                source = fields.get(i);
                target = fields.get(i + 1);
                this.bindNext(nextLabel, source, target);
            }

            if (target != null) {
                this.bindDone(doneLabel, target);
            }
        } catch (IndexOutOfBoundsException ex) {
            throw new RuntimeException("There is nothing to navigate between, because form does not contain any EditText fields!");
        }
    }

    // Collects runs of consecutive EditText fields, including a trailing run at the end of the form.
    private List<List<TextView>> groupFields(Collection<FormField2> fields) {
        List<List<TextView>> ro = new ArrayList<>();
        List<TextView> tmp = new ArrayList<>();
        for (FormField2 field : fields) {
            currentField = field;
            if (field instanceof EditTextFormField) {
                tmp.add(((EditTextFormField) field).getView());
            } else {
                // Runs of one field are dropped.
                if (tmp.size() > 1) {
                    ro.add(tmp);
                }
                tmp = new ArrayList<>();
            }
        }
        if (tmp.size() > 1) {
            ro.add(tmp);
        }

        return ro;
    }

    private void bindCurrentButton(Button view) {
        if (currentField != null && currentField instanceof EditTextFormField) {
            this.bindButton(((EditTextFormField) currentField).getView(), view);
        }
    }

    public void bindForm(IdentityFormManager fields, Button view) {
        for (List<TextView> stringFormFields : this.groupFields(fields.getFields())) {
            this.navigateFields(stringFormFields);
        }

        // Runs after the run bindings. Each ImeActionHandler.install sets the view's single
        // OnEditorActionListener, so when the last field ends a run, this button binding replaces
        // its done action.
        this.bindCurrentButton(view);
    }
}
