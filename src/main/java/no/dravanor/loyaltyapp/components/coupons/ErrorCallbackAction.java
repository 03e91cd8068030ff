/*
 * Adapts a CategoriesCallback to the error slot of an RxJava subscribe call by forwarding each
 * Throwable to its error method.
 */
package no.dravanor.loyaltyapp.components.coupons;

final class ErrorCallbackAction<T> implements rx.functions.Action1<Throwable> {
    final CategoriesCallback callback;

    ErrorCallbackAction(CategoriesCallback categoriesCallback) {
        this.callback = categoriesCallback;
    }

    @Override
    public final void call(Throwable error) {
        CategoriesCallback categoriesCallback = this.callback;
        categoriesCallback.error(error);
    }
}
