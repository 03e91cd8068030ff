/*
 * Lists the objects the article feature can take from its dependency graph: config, session, an
 * image loader, the category data source, the article web loader and the article file service.
 * Rely on the return types rather than the getter names; getTracker returns a
 * ThrowableMessageProvider and getStorage returns an ArticleTracker.
 */
package no.dravanor.loyaltyapp.components.articles.di.component;

import app.resources.ThrowableMessageProvider;
import app.tracker.events.ArticleTracker;

import com.squareup.picasso.Picasso;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleService;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public interface ArticleComponent {

    ArticleConfig getConfig();

    ThrowableMessageProvider getTracker();

    SessionProvider getSession();

    ArticleTracker getStorage();

    Picasso getPicasso();

    CategoryDataSource getCategoriesDataSource();

    ArticleWebLoader getArticleRepository();

    ArticleService getArticleCache();
}
