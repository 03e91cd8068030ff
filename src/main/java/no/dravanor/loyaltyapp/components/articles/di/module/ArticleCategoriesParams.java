/*
 * Provider methods for one categories screen, built from the constructor arguments. The collection
 * name goes into the CategoriesRequest, which providePresenter then receives with the session and
 * tracker. The presenter also gets the user and auth providers, which it reads from the config.
 * The pager adapter provider combines the config's secure flag with the session, fragment manager
 * and web loader.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import androidx.fragment.app.FragmentManager;

import app.tracker.events.ArticleTracker;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPagerAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.FlaggedArticleCategoriesPresenter;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * The categories screen of one collection: its request, presenter and pager. A screen that needs a
 * signed-in member shows the guest state to guests.
 */
public class ArticleCategoriesParams {
    private final String collection;
    private final String appLink;
    /**
     * Passed unchanged into FlaggedArticleCategoriesPresenter; nothing in this class branches on
     * it.
     */
    private final boolean authenticationRequired;

    public ArticleCategoriesParams(String collection, String appLink, boolean authenticationRequired) {
        this.collection = collection;
        this.appLink = appLink;
        this.authenticationRequired = authenticationRequired;
    }

    CategoriesRequest provideCategoriesRequest(CategoryDataSource dataSource) {
        // A new request on every call, always for the collection fixed at construction.
        return new CategoriesRequest(dataSource, collection);
    }

    ArticleCategoriesPresenter providePresenter(CategoriesRequest request, SessionProvider session,
                                                ArticleConfig config, ArticleTracker tracker) {
        // The concrete type is always FlaggedArticleCategoriesPresenter. Both the user provider
        // and the auth provider come from config, not from separate injections.
        return new FlaggedArticleCategoriesPresenter(request, session, config.getUserProvider(),
                config.getAuthProvider(), tracker, authenticationRequired);
    }

    CategoryPagerAdapter providePagerAdapter(ArticleConfig config, SessionProvider session,
                                             FragmentManager fragmentManager, ArticleWebLoader webLoader) {
        // isSecure() is read once, when the adapter is built, and the whole config is handed over
        // as well.
        return new CategoryPagerAdapter(config.isSecure(), session, fragmentManager, webLoader, config);
    }
}
