/*
 * Abstract contract the host app fills in for the rewards component: API key, base URL, client id
 * and secret, an OkHttp client, session, logout and token-refresh hooks, a navigation factory and
 * a screen tracker. All twelve members are abstract getters, so a concrete subclass must supply
 * every one. getRewardsRepository, getIdentityStore and getTokenProvider return RewardsLevelMode,
 * PostLogoutOperation and RewardSortOrder, so go by the return types.
 */
package no.dravanor.loyaltyapp.components.rewards;

import app.tracker.events.ShopScreenTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;
import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardSortOrder;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardsLevelMode;

public abstract class RewardsConfig {
    public abstract String getApiKey();

    public abstract String getBaseUrl();

    public abstract String getClientId();

    public abstract String getClientSecret();

    public abstract DelegateFactory getNavigator();

    public abstract ShopScreenTracker getRewardsTracker();

    public abstract RewardsLevelMode getRewardsRepository();

    public abstract SessionProvider getIdentitySession();

    public abstract RefreshTokenDelegate getRefreshTokenDelegate();

    public abstract PostLogoutOperation getIdentityStore();

    public abstract RewardSortOrder getTokenProvider();

    public abstract OkHttpClient getHttpClient();
}
