/*
 * Turns a Throwable into a user-facing message. The ErrorMessageMapper is asked first; when it
 * throws ErrorMappingException, the generic unknown-error string is loaded from the Context's
 * resources instead. Any other exception from the mapper propagates to the caller.
 */
package no.dravanor.loyaltyapp.components.coupons;

import android.content.Context;

import app.resources.ThrowableMessageProvider;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMappingException;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMessageMapper;

public class CouponErrorMessageResolver implements ThrowableMessageProvider{
    private final ErrorMessageMapper errorMessageMapper;
    private final Context context;

    public CouponErrorMessageResolver(Context context, ErrorMessageMapper errorMessageMapper) {
        this.context = context;
        this.errorMessageMapper = errorMessageMapper;
    }

    @Override
    public String toMessage(Throwable throwable) {
        try {
            return errorMessageMapper.getErrorMessage(throwable);
        }catch (ErrorMappingException e){
            return context.getString(CouponStrings.error_unknown);
        }
    }
}
