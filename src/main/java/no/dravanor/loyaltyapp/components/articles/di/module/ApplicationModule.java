/*
 * Builds the article feature's shared objects from the Application: its context, its
 * ArticleConfig, and the services wired from that config. Every provide method builds a new object
 * on each call. Collaborators such as the OkHttpClient and the header providers come in as
 * parameters rather than being built here.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import android.app.Application;
import android.content.Context;
import android.webkit.MimeTypeMap;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import app.resources.ThrowableMessageProvider;
import app.tracker.events.ArticleTracker;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.ArticleErrorMessageMapper;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfigProvider;
import no.dravanor.loyaltyapp.components.articles.PdfViewerUrlRewriter;
import no.dravanor.loyaltyapp.components.articles.api.CommonHeaderProvider;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import no.dravanor.loyaltyapp.components.articles.article.ArticleDownloadService;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.article.IntentFetcher;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleFileCache;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleService;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMessageMapper;
import okhttp3.OkHttpClient;

/**
 * Application-wide article objects: the configuration the app provides and what is built from it.
 */
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }

    ArticleConfig provideConfig() {
        // The Application must implement ArticlesConfigProvider, or this cast throws
        // ClassCastException.
        return ((ArticlesConfigProvider) application).getArticleConfig();
    }

    ArticleTracker provideTracker(ArticleConfig config) {
        return config.getHttpClient();
    }

    ThrowableMessageProvider provideErrorMessages(Context context) {
        // The general ErrorMessageMapper is wrapped by ArticleErrorMessageMapper, and both are
        // built on the same context.
        return new ArticleErrorMessageMapper(context, new ErrorMessageMapper(context));
    }

    SessionProvider provideSession(ArticleConfig config) {
        return config.getErrorHandler();
    }

    ArticleDownloadService provideDownloadService() {
        return new ArticleDownloadService();
    }

    IntentFetcher provideIntentFetcher(OkHttpClient client, ArticleDownloadService downloadService) {
        return new IntentFetcher(client, downloadService);
    }

    ArticleWebLoader provideWebLoader(ArticleConfig config, IntentFetcher intentFetcher,
                                      HeaderProvider headers, CommonHeaderProvider commonHeaders, Context context) {
        // The loader takes its base URL from the config, and it gets a fresh PdfViewerUrlRewriter
        // on each call.
        return new ArticleWebLoader(config.getBaseUrl(), intentFetcher, headers, commonHeaders,
                new PdfViewerUrlRewriter(), context);
    }

    Picasso providePicasso(ArticleConfig config) {
        // Each call builds a separate Picasso instance with its own OkHttp3Downloader.
        return new Picasso.Builder(application)
                .downloader(new OkHttp3Downloader(config.getTokenStore()))
                .build();
    }

    /** Attached files are downloaded into the "articles" folder of the app's cache. */
    ArticleService provideFileCache(OkHttpClient client) {
        // The folder lies under getCacheDir, which Android may clear when storage runs low, so
        // downloaded attachments can disappear between runs.
        return new ArticleFileCache(client, new File(application.getCacheDir(), "articles"),
                MimeTypeMap.getSingleton());
    }
}
