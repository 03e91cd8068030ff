/*
 * Loads coupon categories together with offers metadata and reports the result to a
 * CategoriesCallback; invalidateCache() passes through to the CouponsManager.
 */
package no.dravanor.loyaltyapp.components.coupons;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.OffersApi;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.api.rro.OffersMetaData;

import retrofit2.Response;

public final class CouponsRepository {
    private final CouponsManager couponsManager;
    private final OffersApi offersApi;

    public CouponsRepository(CouponsManager couponsManager,
 OffersApi offersApi) {
        this.couponsManager = couponsManager;
        this.offersApi = offersApi;
    }

    public final void loadCategories(CategoriesCallback callback) {
        // zip pairs the nth item of each source, so the callback fires only once both the
        // categories and the metadata have arrived. The work runs on the io scheduler, results
        // return on the Android main thread, and an error from either source goes to
        // ErrorCallbackAction.
        rx.Observable.zip(couponsManager.getCategories(), offersApi.getMetaData(), CategoriesAndMetaDataZip.INSTANCE)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<kotlin.Pair<? extends List<CouponCategoryRRO>, ? extends Response<OffersMetaData>>>() {
                    @Override
                    public final void call(kotlin.Pair<? extends List<CouponCategoryRRO>, ? extends Response<OffersMetaData>> pair) {
                        // Tokens are saved before onCategoriesLoaded, so code reacting to the
                        // callback already sees them. An exception thrown inside this action is
                        // routed by RxJava to the error action, and so to callback.error.
                        couponsManager.saveAuthorizedTokens(pair.getSecond().body().getUsage_authorization_tokens());
                        callback.onCategoriesLoaded(pair.getFirst());
                    }
                },
                        new ErrorCallbackAction<>(callback));
    }

    public final void invalidateCache() {
        couponsManager.invalidateDataSource();
    }

}
