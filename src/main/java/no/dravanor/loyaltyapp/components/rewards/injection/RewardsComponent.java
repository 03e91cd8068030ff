/*
 * Lists the rewards dependencies that callers can fetch from the component. DaggerRewardsComponent
 * implements each getter by asking its provider, and RewardsComponentHolder keeps one instance of
 * it.
 */
package no.dravanor.loyaltyapp.components.rewards.injection;

import android.content.Context;

import app.tracker.events.ShopScreenTracker;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;

public interface RewardsComponent {
    Context getContext();

    ShopScreenTracker getHttpClient();

    RewardsConfig getRewardsConfig();

    /**
     * In DaggerRewardsComponent this returns a new manager on each call, while the other getters
     * return cached instances.
     */
    RewardsApiManager getApiManager();

    RefreshTokenDelegate getRefreshTokenDelegate();

    PostLogoutOperation getAuthStore();

    DelayedEmitter getRewardsStore();

    RewardsViewState getRewardsRepository();
}
