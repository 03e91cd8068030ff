/*
 * Assembles the profile form's FormBinding for ProfilePersonalDetails, wired with
 * ProfileDetailsConverter for reading and ProfileDetailsUpdater for writing. Fields are added as
 * required or optional, either directly or through a FieldFactory that receives the builder's
 * FormContext. Each add sets the field's mandatory flag, notifies the listeners and appends the
 * field, in call order, to the inner FormBindingBuilder. build() can be called more than once, and
 * clear() empties the pending fields without changing bindings already built.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public class ProfileFormBuilder {

    public interface FormContext {
    }

    public interface FieldFactory {
        FormField<ProfilePersonalDetails> createField(FormContext context);
    }

    public interface FieldListener {
        void onFieldAdded(FormField field);
    }

    public static class DefaultFormContext implements FormContext {
        public DefaultFormContext(Context context) {
        }
    }

    private final FormContext formContext;
    private final FormBinding.FormBindingBuilder<ProfilePersonalDetails> builder;
    private ArrayList<FieldListener> listeners = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    public List<FieldFactory> fieldFactories = new ArrayList<>();

    public ProfileFormBuilder(FormContext context) {
        this.formContext = context;
        this.builder = new FormBinding.FormBindingBuilder<>(
                new ProfileDetailsConverter(),
                new ProfileDetailsUpdater()
        );
    }

    public ProfileFormBuilder(Context context) {
        this(new DefaultFormContext(context));
    }

    private ProfileFormBuilder register(FormField<ProfilePersonalDetails> field) {
        // Listeners run before the field is appended and after the caller has set its mandatory
        // flag, so they see the final flag.
        this.notifyListeners(field);
        this.builder.addField(field);
        return this;
    }

    private void notifyListeners(FormField field) {
        for (FieldListener listener : this.listeners) {
            listener.onFieldAdded(field);
        }
    }

    public ProfileFormBuilder addOptionalField(FormField<ProfilePersonalDetails> field) {
        // Overwrites any mandatory value the field already had.
        field.setMandatory(false);
        return this.register(field);
    }

    public ProfileFormBuilder addOptionalFromFactory(FieldFactory factory) {
        FormField<ProfilePersonalDetails> field = factory.createField(formContext);
        return this.addOptionalField(field);
    }

    public ProfileFormBuilder addRequiredField(FormField<ProfilePersonalDetails> field) {
        field.setMandatory(true);
        return this.register(field);
    }

    public ProfileFormBuilder addRequiredFromFactory(FieldFactory factory) {
        FormField<ProfilePersonalDetails> field = factory.createField(formContext);
        return this.addRequiredField(field);
    }

    public FormBinding<ProfilePersonalDetails> build() {
        return this.builder.build();
    }

    public List<String> getKeys() {
        return this.keys;
    }

    public void clear() {
        this.builder.clearFields();
    }

    public ProfileFormBuilder setKeys(List<String> keys) {
        // Keeps the caller's list reference, not a copy, so later changes to that list show
        // through getKeys.
        this.keys = keys;
        return this;
    }

    public ProfileFormBuilder setFieldFactories(List<FieldFactory> fieldFactories) {
        this.fieldFactories = fieldFactories;
        return this;
    }
}
