/*
 * Provider methods for one category page, tied to the categoryId given at construction. The loader
 * receives that id, the shared request and the config's user provider. The presenter wraps the
 * loader with the config's user and auth providers. The token refresher and post-logout operation
 * are those same two config objects, returned under their interface types.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import com.squareup.picasso.Picasso;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesLoader;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.image.ImageSize;

/**
 * One category page: its article list adapter, loader and presenter. The list flags follow the
 * configuration (dates, time, place, lead and the date pattern).
 */
public class CategoriesFragmentModule {
    /**
     * Read only by provideLoader, so every loader from this module serves the same category.
     */
    private final String categoryId;

    public CategoriesFragmentModule(String categoryId) {
        this.categoryId = categoryId;
    }

    /** Articles without an image get a 4:3 placeholder. */
    ImageSize provideDefaultImage() {
        return new ImageSize(null, 4, 3);
    }

    ArticleListAdapter provideAdapter(Picasso picasso, ImageSize defaultImage, ArticleConfig config) {
        // Five config values are read once, when the adapter is built, and passed by position:
        // isDebug, isLoggingEnabled, isOfflineMode, isCacheEnabled, then getAccountName.
        // Reordering them would silently swap the flags.
        return new ArticleListAdapter(picasso, defaultImage, config.isDebug(), config.isLoggingEnabled(),
                config.isOfflineMode(), config.isCacheEnabled(), config.getAccountName());
    }

    CategoryArticlesLoader provideLoader(CategoriesRequest request, ArticleConfig config) {
        return new CategoryArticlesLoader(request, config.getUserProvider(), categoryId);
    }

    RefreshTokenDelegate provideTokenRefresher(ArticleConfig config) {
        // Nothing is created here. The result comes from the same config getter that supplies the
        // loader and presenter.
        return config.getUserProvider();
    }

    PostLogoutOperation providePostLogoutOperation(ArticleConfig config) {
        return config.getAuthProvider();
    }

    CategoryPresenter providePresenter(ArticleConfig config, CategoryArticlesLoader loader) {
        // The loader is injected rather than built here. Whether the presenter shares it with
        // other consumers depends on how the loader binding is scoped.
        return new CategoryPresenterImpl(loader, config.getUserProvider(), config.getAuthProvider());
    }
}
