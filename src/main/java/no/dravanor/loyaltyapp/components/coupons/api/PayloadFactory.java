/*
 * Builds CouponsApi request bodies from the current session and a fixed key, putting the token's
 * member id into the externalId field.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public class PayloadFactory {

    private final SessionProvider sessionProvider;
    private final String apiKey;

    public PayloadFactory(SessionProvider sessionProvider, String apiKey) {
        this.sessionProvider = sessionProvider;
        this.apiKey = apiKey;
    }

    public CouponsApi.Payload getDefault() {
        AuthToken token = sessionProvider.getSession();
        // Without a session the listing payload still goes out, with zero ids and the key only.
        if(token != null) {
            return new CouponsApi.Payload(token.getMemberId(), token.getPersonId(), apiKey);
        } else {
            return new CouponsApi.Payload(apiKey);
        }
    }

    public CouponsApi.CouponPayload getCoupon(String couponId) {
        AuthToken token = sessionProvider.getSession();
        // Activation needs a session; without one this returns null instead of a key-only payload.
        if(token != null) {
            return new CouponsApi.CouponPayload(token.getMemberId(), token.getPersonId(), apiKey, couponId);
        } else {
            return null;
        }
    }
}
