/*
 * Keeps one activation loader per coupon id, so repeated requests for the same coupon share one
 * loader instance for the life of this cache.
 */
package no.dravanor.loyaltyapp.components.coupons.details.h0;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;

public class ActivationLoaderCache {

	private final CouponsManager couponsManager;
	private final Map<String, CachedDataSource<Date>> loaders = new HashMap<>();

	public ActivationLoaderCache(final CouponsManager couponsManager) {
		this.couponsManager = couponsManager;
	}

	public CachedDataSource<Date> getOrCreateLoader(final String code, final String couponId) {
		// Lookup uses couponId only. A later call with the same id but a different code gets the
		// loader that was built with the first code.
		if (loaders.containsKey(couponId)) {
			return loaders.get(couponId);
		} else {
			final ActivateCouponLoader loader = new ActivateCouponLoader(couponsManager, code, couponId);
			loaders.put(couponId, loader);
			return loader;
		}
	}
}
