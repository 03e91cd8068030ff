/*
 * Variant of the categories presenter that, when built with offlineMode set, shows the guest state
 * instead of any loaded categories while no session exists. Signed-in users, and all users when
 * offlineMode is false, get the base presenter's handling.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import app.tracker.events.ArticleTracker;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public class FlaggedArticleCategoriesPresenter extends ArticleCategoriesPresenter {

    private final boolean offlineMode;

    public FlaggedArticleCategoriesPresenter(CategoriesRequest repository, SessionProvider sessionStore,
                                             RefreshTokenDelegate tokenRefresher, PostLogoutOperation tokenExpiredAction,
                                             ArticleTracker articleTracker, boolean offlineMode) {
        super(repository, sessionStore, tokenRefresher, tokenExpiredAction, articleTracker);
        this.offlineMode = offlineMode;
    }

    @Override
    protected void onCategoriesLoaded(List<ArticleCategory> categories) {
        // Only result handling changes. Loading, token refresh and click handling are inherited,
        // so the request still runs for a guest before the guest state is shown.
        if (offlineMode && sessionStore.getSession() == null) {
            getView().showGuestState();
        } else {
            super.onCategoriesLoaded(categories);
        }
    }
}
