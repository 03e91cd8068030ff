/*
 * Adapts a FormConfig into an OkHttp Interceptor: create wraps it, and each intercepted request
 * goes to AppModule.interceptRequest together with that FormConfig and the chain.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import java.io.IOException;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import okhttp3.Interceptor;
import okhttp3.Response;

final class AuthInterceptorFactory implements Interceptor {

    private final FormConfig identityStore;

    private AuthInterceptorFactory(FormConfig identityStore) {
        this.identityStore = identityStore;
    }

    public static Interceptor create(FormConfig identityStore) {
        return new AuthInterceptorFactory(identityStore);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Any IOException from interceptRequest reaches OkHttp unchanged.
        return AppModule.interceptRequest(identityStore, chain);
    }
}
