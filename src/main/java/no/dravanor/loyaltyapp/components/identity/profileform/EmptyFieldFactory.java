/*
 * Binds a form field to a view that holds no value: the field made here ignores logout, refresh
 * and any value written to it, and always reports null as its value.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.view.View;

import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.FormField;

public class EmptyFieldFactory extends FormFieldBinder<View>
{
    public EmptyFieldFactory(ViewFactory factory) {
        super(factory);
    }

    @Override
    protected FormField2<View> createField(View view, FormField field) {
        return new FormField2<View>(field, view) {
            @Override
            public void onLogout() {
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public String getValue() {
                return null;
            }

            @Override
            public void setValue(String text) {
            }
        };
    }
}
