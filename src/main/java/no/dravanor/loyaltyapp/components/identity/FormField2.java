/*
 * Wraps an Android view together with its FormField description and tracks whether the input last
 * passed validation. validate sets the flag to true and hands this wrapper to FormField.validate,
 * which can clear it through setError or setInvalid, and isValid then reports the outcome.
 * Concrete subclasses supply getValue and setValue for their view type.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public abstract class FormField2<V extends View> implements FormInput {

    private final FormField field;
    protected final V view;
    /**
     * Starts as true and is cleared only by setError or setInvalid; validate resets it to true
     * before running the checks.
     */
    private boolean valid;

    public FormField2(FormField field, V view) {
        this.field = field;
        this.view = view;
        this.valid = true;
    }

    public V getView() {
        return view;
    }

    public FormField getField() {
        return field;
    }

    /**
     * Retrieve the field name
     */
    public String getFieldName() {
        return field.getFieldName();
    }

    public Context getContext() {
        return view.getContext();
    }

    public void startAnimation(Animation animation) {
        view.startAnimation(animation);
    }

    /**
     * Appends the marker to the text already there, so calling it twice on the same title gives
     * two asterisks; a null title is ignored.
     */
    protected void markMandatory(TextView title) {
        if (title == null)
            return;

        title.setText(title.getText() + " *");
    }

    public void requestFocus() {
        view.requestFocus();
    }

    /**
     * Passing null plays no shake, and the valid flag keeps its value until the next validate.
     */
    public void clearError() {
        showError(null);
    }

    public void setError(String errorMessage) {
        valid = false;
        showError(errorMessage);
    }

    /** Marks the field invalid; the message it shows stays. */
    public void setInvalid() {
        valid = false;
    }

    /**
     * Only a non-null message triggers the shake animation; this base version shows no message
     * text itself.
     */
    protected void showError(String errorMessage) {
        if (errorMessage != null) {
            Animation shake = AnimationUtils.loadAnimation(this.getContext(), AnimRes.shake);
            view.startAnimation(shake);
        }
    }

    public boolean isValidateOnSubmit() {
        return field.isValidateOnSubmit();
    }

    public void validate() {
        this.valid = true;
        field.validate(this);
    }

    public boolean isValid() {
        return valid;
    }


    public abstract String getValue();

    public abstract void setValue(String value);
}
