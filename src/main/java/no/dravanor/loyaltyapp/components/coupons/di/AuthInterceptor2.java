/*
 * An OkHttp interceptor that copies each outgoing request and adds the client-authorization and
 * user-agent headers from CouponConfig. It also adds a bearer Authorization header when a session
 * exists, then passes the request on down the chain.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class AuthInterceptor2 implements Interceptor {
    private final CouponConfig couponsComponent;

    private AuthInterceptor2(CouponConfig couponsComponent) {
        this.couponsComponent = couponsComponent;
    }

    public static Interceptor create(CouponConfig couponsComponent) {
        return new AuthInterceptor2(couponsComponent);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // OkHttp requests are immutable, so headers are added to a builder copied from the
        // original request.
        Request.Builder builder = chain.request().newBuilder();

        builder.addHeader("X-Client-Authorization", couponsComponent.identityClientAuthorization());
        builder.addHeader("X-User-Agent", couponsComponent.userAgentHeaderValue());

        // With no session the Authorization header is left off and the request still proceeds.
        if (couponsComponent.sessionProvider().getSession() != null) {
            builder.addHeader("Authorization",
                    "Bearer " + couponsComponent.sessionProvider().getSession().getAccessToken());
        }

        return chain.proceed(builder.build());
    }
}
