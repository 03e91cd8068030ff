/*
 * Plain provider methods that turn the shared ArticleConfig into objects for one activity. Each
 * asks a part of the config to build its result around the activity held here.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

/**
 * Objects bound to one article activity: its sign-in authenticators, drawer and fragment manager.
 */
public class ArticleCategoriesModule {
    /**
     * Every provider below builds from this activity, so one module instance serves exactly one
     * activity.
     */
    private final AppCompatActivity activity;

    public ArticleCategoriesModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    ActivityAuthenticator provideAuthenticator(ArticleConfig config) {
        return config.getAuthIdentity().createAuthenticator(activity);
    }

    /**
     * Mirrors provideAuthenticator but uses the config's secondary identity instead of its auth
     * identity.
     */
    ActivityAuthenticator provideGuestAuthenticator(ArticleConfig config) {
        return config.getSecondaryIdentity().createAuthenticator(activity);
    }

    DrawerDelegate provideDrawerDelegate(ArticleConfig config) {
        return config.getCookieStore().createDelegate(activity);
    }

    /**
     * Reads the manager from the activity on every call rather than caching it.
     */
    FragmentManager provideFragmentManager() {
        return activity.getSupportFragmentManager();
    }
}
