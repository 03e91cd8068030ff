/*
 * Ties a form's FormField definitions to two strategies. A FieldValueProvider reads the on-screen
 * IdentityFormManager into a details object or a key/value map. A FieldValueBinder pushes details
 * or consents back into that manager. Each read or write method hands off directly to one of the
 * two, working from the IdentityFormManager passed in, not from the stored field list. Instances
 * come from FormBindingBuilder, which collects fields and copies them into a fresh binding on
 * build().
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

public class FormBinding<T> {

    private final FieldValueProvider<T> mapper;
    private final FieldValueBinder<T> writer;
    private final List<FormField<T>> fields;

    protected FormBinding(FieldValueProvider<T> mapper, FieldValueBinder<T> writer) {
        this.mapper = mapper;
        this.writer = writer;
        this.fields = new ArrayList<>();
    }

    protected void addField(FormField<T> field) {
        this.fields.add(field);
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes items changes this
     * binding.
     */
    public List<FormField<T>> getFields() {
        return this.fields;
    }

    public void writeConsents(IdentityFormManager fields, UserConsentsRRO details) {
        this.writer.writeConsents(fields, details);
    }

    public void writeDetails(IdentityFormManager fields, T details) {
        this.writer.writeDetails(fields, details);
    }

    public T readDetails(IdentityFormManager fields) {
        return this.mapper.toDetails(fields);
    }

    public HashMap<String, Object> toMap(IdentityFormManager fields) {
        return this.mapper.toMap(fields);
    }

    public static class FormBindingBuilder<T> {

        private final FieldValueProvider<T> mapper;
        private final FieldValueBinder<T> writer;
        private final List<FormField<T>> fields;

        public FormBindingBuilder(FieldValueProvider<T> mapper, FieldValueBinder<T> writer) {
            this.mapper = mapper;
            this.writer = writer;
            this.fields = new ArrayList<>();
        }

        public FormBinding.FormBindingBuilder<T> addField(FormField<T> field) {
            this.fields.add(field);
            return this;
        }

        /**
         * Copies the collected fields into the new binding's own list, so clearFields() or later
         * addField calls on the builder do not change bindings already built. The FormField
         * objects themselves are shared between them.
         */
        public FormBinding<T> build() {
            FormBinding<T> binding = new FormBinding<>(mapper, writer);
            for (FormField<T> field : fields) {
                binding.addField(field);
            }
            return binding;
        }

        public void clearFields() {
            this.fields.clear();
        }
    }
}
