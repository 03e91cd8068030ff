/*
 * Defines one profile form field. A FieldAccessor moves the field's value between views, maps and
 * a details object of type M, and the field can also carry a validator, picker, picker source and
 * converter. The validation flags and the error message resource are set after construction by
 * FormFieldBuilder.build. The mandatory flag is also set by ProfileFormBuilder's add methods.
 * validate() uses these settings to check a FormField2 view and show an error on it.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.pickers.ClickTarget;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerInput;
import no.dravanor.loyaltyapp.components.identity.profileform.FormFieldBinder;
import no.dravanor.loyaltyapp.components.identity.validation.Validator;

public class FormField<M> {

    /**
     * ProfileDetailsUpdater uses readDetails to fill the view from a details object and
     * applyConsents to pass consents to it. ProfileDetailsConverter uses writeDetails to build
     * details from the view and collectValue to add the field's value to one shared map.
     */
    public interface FieldAccessor<M> {

        String getName();
        void collectValue(FormField2 field, HashMap<String, Object> collector);
        void applyConsents(UserConsentsRRO consents, FormField2 field);
        void readDetails(M details, FormField2 field);
        void writeDetails(FormField2 field, M details);
    }

    private final FieldAccessor<M> accessor;
    private final Validator validator;

    private final PickerInput picker;
    private final ClickTarget pickerSource;
    private final FormFieldBinder converter;
    /**
     * A string resource id, read only when validation fails. FormFieldBuilder.build refuses a
     * validator when this is left at 0.
     */
    private int errorResId;

    private boolean validateOnChange = true;
    private boolean validateOnSubmit = true;

    /**
     * Defaults to false. ProfileFormBuilder's addRequiredField and addOptionalField set it.
     */
    private boolean mandatory;

    protected FormField(FieldAccessor<M> accessor,
                        Validator validator,
                        PickerInput picker,
                        FormFieldBinder converter,
                        ClickTarget pickerSource) {
        this.accessor = accessor;
        this.validator = validator;
        this.picker = picker;
        this.converter = converter;
        this.pickerSource = pickerSource;
    }

    private String errorMessage(Context context) {
        return context.getString(this.errorResId);
    }

    public ClickTarget getPickerSource() {
        return pickerSource;
    }

    public FormFieldBinder getConverter() {
        return converter;
    }

    public String getFieldName() {
        return accessor.getName();
    }

    public PickerInput getPicker() {
        return this.picker;
    }

    public FieldAccessor<M> getAccessor() {
        return accessor;
    }

    public String getDebugLabel() {
        return "field:" + getFieldName();
    }

    public boolean isValidateOnChange() {
        return this.validateOnChange;
    }

    public boolean isMandatory() {
        return this.mandatory;
    }

    public boolean isValidateOnSubmit() {
        return this.validateOnSubmit;
    }

    public void setValidateOnChange(boolean validateOnChange) {
        this.validateOnChange = validateOnChange;
    }

    public void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
    }

    protected void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setValidateOnSubmit(boolean validateOnSubmit) {
        this.validateOnSubmit = validateOnSubmit;
    }

    /**
     * The check depends on the case. A mandatory field with a validator needs a non-empty value
     * that the validator accepts. A mandatory field alone needs any non-empty value. An optional
     * field with a validator passes when empty and otherwise defers to the validator. With
     * neither, every value passes. For example, an optional email field left blank passes without
     * calling the validator, while a required one fails before the validator runs.
     */
    public void validate(FormField2 view) {
        boolean empty = TextUtils.isEmpty(view.getValue());
        boolean isValid = true;

        if (this.mandatory && this.validator != null) {
            isValid = !empty && this.validator.validate(view.getValue());
        } else if (this.mandatory) {
            isValid = !empty;
        } else if (this.validator != null) {
            isValid = empty || this.validator.validate(view.getValue());
        }

        // Only a failure calls setError, with the message loaded from errorResId through the
        // view's Context.
        if (!isValid) {
            String msg = errorMessage(view.getContext());
            view.setError(msg);
        }
    }
}
