/*
 * Builds the rewards object graph from one AppModule and serves it through the RewardsComponent
 * getters. The only way to create an instance is builder().setModule(...).build(). The constructor
 * runs initialize, which creates each provider after the providers it takes as arguments, and each
 * getter then just asks its provider. Providers wrapped in DoubleCheck give one shared instance
 * per component, while getApiManager builds a new RewardsApiManager on each call.
 */
package no.dravanor.loyaltyapp.components.rewards.injection;

import android.content.Context;

import app.tracker.events.ShopScreenTracker;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.rewards.api.AuthInterceptor_Factory;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApi;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager_Factory;
import no.dravanor.loyaltyapp.components.rewards.injection.module.ApiModule;
import no.dravanor.loyaltyapp.components.rewards.injection.module.AppModule;
import no.dravanor.loyaltyapp.components.rewards.injection.module.AuthStoreModule;
import no.dravanor.loyaltyapp.components.rewards.injection.module.ConfigModule;
import no.dravanor.loyaltyapp.components.rewards.injection.module.ContextModule;
import no.dravanor.loyaltyapp.components.rewards.injection.module.HttpModule;
import no.dravanor.loyaltyapp.components.rewards.injection.module.RefreshModule;
import no.dravanor.loyaltyapp.components.rewards.injection.module.SessionModule;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewStateFactory;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitterFactory;

public final class DaggerRewardsComponent implements RewardsComponent {
    private javax.inject.Provider<Context> contextProvider;

    private javax.inject.Provider<RewardsConfig> rewardsConfigProvider;

    private javax.inject.Provider<AuthInterceptor> authInterceptorProvider;

    private javax.inject.Provider<RewardsApi> rewardsApiProvider;

    private javax.inject.Provider<RewardsApiManager> apiManagerProvider;

    private javax.inject.Provider<ShopScreenTracker> httpClientProvider;

    private javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;

    private javax.inject.Provider<PostLogoutOperation> authStoreProvider;

    /**
     * Has no getter of its own; it exists only as an input to rewardsRepositoryProvider.
     */
    private javax.inject.Provider<SessionProvider> sessionProvider;

    private javax.inject.Provider<RewardsViewState> rewardsRepositoryProvider;

    private javax.inject.Provider<DelayedEmitter> rewardsStoreProvider;

    /**
     * Private, so instances come only from Builder.build, which has already rejected a missing
     * module.
     */
    private DaggerRewardsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Providers wrapped with dagger.internal.DoubleCheck.provider are created once and then reused. apiManagerProvider
        // and authInterceptorProvider are not wrapped, so every get builds a new instance.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextModule.provideContext(builder.module));
        // Created before the providers below because most of them take it as an argument and would
        // otherwise receive a null field.
        this.rewardsConfigProvider = dagger.internal.DoubleCheck.provider(ConfigModule.provideConfig(builder.module));
        this.httpClientProvider =
                dagger.internal.DoubleCheck.provider(
                        HttpModule.provideHttpClient(
                                builder.module, rewardsConfigProvider));
        // Has to exist before rewardsApiProvider, which is built from it.
        this.authInterceptorProvider = AuthInterceptor_Factory.create(rewardsConfigProvider);
        this.rewardsApiProvider =
                dagger.internal.DoubleCheck.provider(
                        ApiModule.provideRewardsApi(
                                builder.module, rewardsConfigProvider, authInterceptorProvider));
        // Draws on rewardsApiProvider, whose DoubleCheck wrapper returns one RewardsApi for the
        // component's lifetime, even though the manager itself is not cached.
        this.apiManagerProvider = RewardsApiManager_Factory.create(rewardsApiProvider);
        this.refreshTokenDelegateProvider =
                dagger.internal.DoubleCheck.provider(
                        RefreshModule.provideRefreshTokenDelegate(
                                builder.module, rewardsConfigProvider));
        this.authStoreProvider =
                dagger.internal.DoubleCheck.provider(
                        AuthStoreModule.provideAuthStore(builder.module, rewardsConfigProvider));
        this.sessionProvider =
                dagger.internal.DoubleCheck.provider(SessionModule.provideSession(builder.module, rewardsConfigProvider));
        // Must follow sessionProvider, which it takes as its argument.
        this.rewardsRepositoryProvider =
                dagger.internal.DoubleCheck.provider(RewardsViewStateFactory.create(sessionProvider));
        // Has no dependencies, so its place in the order does not matter.
        this.rewardsStoreProvider = dagger.internal.DoubleCheck.provider(DelayedEmitterFactory.create());
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public ShopScreenTracker getHttpClient() {
        return httpClientProvider.get();
    }

    @Override
    public RewardsConfig getRewardsConfig() {
        return rewardsConfigProvider.get();
    }

    @Override
    public RewardsApiManager getApiManager() {
        // Each call can return a different RewardsApiManager, so callers should not rely on
        // getting the same one twice.
        return apiManagerProvider.get();
    }

    @Override
    public RefreshTokenDelegate getRefreshTokenDelegate() {
        return refreshTokenDelegateProvider.get();
    }

    @Override
    public PostLogoutOperation getAuthStore() {
        return authStoreProvider.get();
    }

    @Override
    public DelayedEmitter getRewardsStore() {
        return rewardsStoreProvider.get();
    }

    @Override
    public RewardsViewState getRewardsRepository() {
        return rewardsRepositoryProvider.get();
    }

    /**
     * Collects the single AppModule that every module method in initialize receives.
     */
    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public Builder setModule(AppModule module) {
            // A null module is rejected right here with a NullPointerException, so the failure
            // shows at the call site rather than in build.
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public RewardsComponent build() {
            // Calling build without setModule fails with an IllegalStateException whose message
            // names AppModule.
            if (module == null) {
                throw new IllegalStateException(
                        AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerRewardsComponent(this);
        }
    }
}
