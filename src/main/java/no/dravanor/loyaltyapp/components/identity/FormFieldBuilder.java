/*
 * Builds a FormField through a chain of small interfaces, all implemented by this class. builder()
 * returns the object typed as QuerySource, and each step returns the same object under the next
 * interface type, so the compiler limits which setter can be called at each point. Each step
 * stores one value. build() checks those values and copies them into a new FormField.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.pickers.ClickTarget;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerInput;
import no.dravanor.loyaltyapp.components.identity.profileform.FormFieldBinder;
import no.dravanor.loyaltyapp.components.identity.validation.Validator;

public class FormFieldBuilder<T> implements ListQuery<T>,
        QuerySource<T>,
        ListSource<T>,
        AuthRepository<T>,
        QueryFactory<T>,
        FilterBuilder<T> {

    private boolean mandatory = false;
    private boolean validateOnChange = true;
    private boolean validateOnSubmit = true;
    private FormField.FieldAccessor<T> accessor;
    private int errorResId;
    private Validator validator;
    private PickerInput picker;
    private FormFieldBinder converter;
    private ClickTarget pickerSource;

    private FormFieldBuilder() {
    }

    /**
     * Each call gives a fresh builder, because the constructor is private and all state is held
     * per instance.
     */
    public static <T> QuerySource<T> builder() {
        return new FormFieldBuilder<>();
    }

    @Override
    public QueryFactory<T> getCurrent() {
        return this;
    }

    @Override
    public FilterBuilder<T> setRequired(boolean mandatory) {
        // Stores the flag as validateOnSubmit. The mandatory value this builder passes on keeps
        // its default of false.
        this.validateOnSubmit = mandatory;
        return this;
    }

    @Override
    public FilterBuilder<T> setLimit(int limit) {
        // The value becomes the field's error message resource id, which build() checks when a
        // validator is set.
        this.errorResId = limit;
        return this;
    }

    @Override
    public FilterBuilder<T> setDescending(boolean descending) {
        // The value becomes validateOnChange.
        this.validateOnChange = descending;
        return this;
    }

    @Override
    public AuthRepository<T> sortAscending() {
        return this;
    }

    @Override
    public FilterBuilder<T> createQuery(FormFieldBinder converter) {
        this.converter = converter;
        return this;
    }

    @Override
    public ListQuery<T> newQuery() {
        return this;
    }

    @Override
    public QueryFactory<T> login(Validator validator) {
        this.validator = validator;
        return this;
    }

    @Override
    public AuthRepository<T> sortBy(ClickTarget pickerSource) {
        this.pickerSource = pickerSource;
        return this;
    }

    @Override
    public ListQuery<T> newQueryWith(PickerInput picker) {
        this.picker = picker;
        return this;
    }

    @Override
    public FormField<T> build() {

        // FormField.validate loads errorResId as a string when a validator rejects a value, so a
        // validator without a resource id is refused here.
        if (validator != null && this.errorResId == 0) {
            throw new IllegalStateException("Validator is set but error message is missing");
        }

        FormField<T> field = new FormField<>(accessor, validator, picker, converter, pickerSource);
        // The flags are applied after construction because the FormField constructor takes only
        // the collaborators.
        field.setMandatory(this.mandatory);
        field.setValidateOnChange(this.validateOnChange);
        field.setErrorResId(this.errorResId);
        field.setValidateOnSubmit(this.validateOnSubmit);

        return field;
    }

    @Override
    public ListSource<T> createList(FormField.FieldAccessor<T> accessor) {
        this.accessor = accessor;
        return this;
    }

}
