/*
 * Rejects null and zero-length strings through TextUtils.isEmpty; a string of only spaces still
 * passes.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

import android.text.TextUtils;

public class NotEmptyValidator extends Validator {

    @Override
    public boolean validate(String input) {
        return !TextUtils.isEmpty(input);
    }
}
