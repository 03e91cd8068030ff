/*
 * Combines one category list and one metadata response into a kotlin Pair, serving as the zip
 * function in CouponsRepository.loadCategories. It keeps no state, so the single shared INSTANCE
 * serves every call.
 */
package no.dravanor.loyaltyapp.components.coupons;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.api.rro.OffersMetaData;

import retrofit2.Response;

final class CategoriesAndMetaDataZip<T1, T2, R> implements rx.functions.Func2<List<CouponCategoryRRO>, Response<OffersMetaData>, kotlin.Pair<List<CouponCategoryRRO>, Response<OffersMetaData>>> {
    public static final CategoriesAndMetaDataZip INSTANCE = new CategoriesAndMetaDataZip();

    CategoriesAndMetaDataZip() {
    }

    @Override
    public final kotlin.Pair<List<CouponCategoryRRO>, Response<OffersMetaData>> call(List<CouponCategoryRRO> categoriesRRO, Response<OffersMetaData> offersMetaData) {
        return new kotlin.Pair<>(categoriesRRO, offersMetaData);
    }
}
