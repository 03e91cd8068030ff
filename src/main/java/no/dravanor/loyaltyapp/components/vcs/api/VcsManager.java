/*
 * Builds a Retrofit client for VcsApi once, from the host's HTTP client and base URL. Each check
 * sends this app's id and version with the fixed platform android.
 */
package no.dravanor.loyaltyapp.components.vcs.api;

import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VcsRRO;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Asks the version service whether this app version should be updated.
 */
public class VcsManager {
    private final Vcs config;
    private final VcsApi api;

    public VcsManager(Vcs config) {
        this.config = config;
        // Retrofit requires the base URL to end in a slash, and the relative path apps/... is
        // resolved against it.
        this.api = new Retrofit.Builder()
                .client(config.getHttpClient())
                .baseUrl(config.getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VcsApi.class);
    }

    public rx.Observable<Response<VcsRRO>> checkUpdate() {
        return api.checkUpdate(config.getAppId(), "android", config.getAppVersion());
    }
}
