/*
 * Implements ArticleComponent by wiring module factories into providers, each wrapped in
 * DoubleCheck so its object is built on the first get and reused for this component's lifetime.
 * Nothing is built at construction; each getter triggers creation of its object and, in turn, of
 * everything that object depends on. initialize assigns providers in dependency order, for example
 * config, then headers, then okHttpClient, then retrofit, then categoriesApi, then
 * categoriesDataSource. The Builder requires the application and data-source modules and supplies
 * default cache and clock modules itself.
 */
package no.dravanor.loyaltyapp.components.articles.di.component;

import android.content.Context;

import app.resources.ThrowableMessageProvider;
import app.tracker.events.ArticleTracker;

import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;
import no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource;
import no.dravanor.loyaltyapp.components.articles.api.CommonHeaderProvider;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import no.dravanor.loyaltyapp.components.articles.article.ArticleDownloadService;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.article.IntentFetcher;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleService;
import no.dravanor.loyaltyapp.components.articles.di.module.ApplicationModule;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCacheFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleDatabaseFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleDownloadServiceFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleRepositoryFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.di.module.CacheModule;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesApiFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.CategoriesDataSourceFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.ClockModule;
import no.dravanor.loyaltyapp.components.articles.di.module.ConfigFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.ContextFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.HeadersFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.JsonMapperFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.LanguageInterceptorFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.NetworkingFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.PicassoFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.RetrofitFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.SessionFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.StorageFactory;
import no.dravanor.loyaltyapp.components.articles.di.module.TrackerFactory;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

import retrofit2.Retrofit;

public final class DaggerArticleComponent implements ArticleComponent {
    /**
     * Each field is a DoubleCheck provider assigned once in initialize. Several are shared:
     * okHttpClient feeds retrofit, articleDatabase and articleCache, and config feeds most others.
     */
    private javax.inject.Provider<ArticleConfig> config;
    private javax.inject.Provider<OkHttpClient> okHttpClient;
    /**
     * Produced by the data-source module, so the ArticlesModule chosen for the API type decides
     * which header interceptor reaches the HTTP client and the article loader.
     */
    private javax.inject.Provider<HeaderProvider> headers;
    private javax.inject.Provider<CategoryDataSource> categoriesDataSource;
    private javax.inject.Provider<ConnectivityChecker> networking;
    private javax.inject.Provider<Retrofit> retrofit;
    private javax.inject.Provider<Context> context;
    /**
     * A CommonHeaderProvider built by the data-source module from config, handed to the article
     * loader alongside headers.
     */
    private javax.inject.Provider<CommonHeaderProvider> languageInterceptor;
    /**
     * Built by the data-source module from retrofit, so its implementation follows the chosen
     * ArticlesModule.
     */
    private javax.inject.Provider<ArticleCategoriesSource> categoriesApi;
    private javax.inject.Provider<ArticleWebLoader> articleRepository;
    private javax.inject.Provider<Picasso> picasso;
    private javax.inject.Provider<com.google.gson.Gson> jsonMapper;
    private javax.inject.Provider<ArticleDownloadService> articleService;
    private javax.inject.Provider<ArticleService> articleCache;
    private javax.inject.Provider<IntentFetcher> articleDatabase;
    private javax.inject.Provider<ArticleTracker> storage;
    private javax.inject.Provider<ThrowableMessageProvider> tracker;
    private javax.inject.Provider<SessionProvider> session;

    /**
     * Private, so only Builder.build creates instances, and only after its module checks pass.
     */
    private DaggerArticleComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory receives provider objects. A provider must be assigned
     * before the line that passes it, or the factory gets null; swapping the config and headers
     * lines, for example, would hand null to HeadersFactory.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck memoizes: the first get runs ContextFactory, and every later get returns
        // that same Context.
        this.context = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
        this.networking = dagger.internal.DoubleCheck.provider(NetworkingFactory.create(builder.cacheModule, context));
        this.config = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.applicationModule));
        this.headers = dagger.internal.DoubleCheck.provider(HeadersFactory.create(builder.dataSourceModule, config));
        // The HTTP client is built from config and the header interceptor.
        this.okHttpClient = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.cacheModule, config, headers));
        this.jsonMapper = dagger.internal.DoubleCheck.provider(JsonMapperFactory.create(builder.cacheModule));
        this.retrofit = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.cacheModule, config, okHttpClient, jsonMapper));
        this.categoriesApi = dagger.internal.DoubleCheck.provider(CategoriesApiFactory.create(builder.dataSourceModule, retrofit));
        // Built from the clock module instance, the ConnectivityChecker from networking, the
        // categories API and config.
        this.categoriesDataSource = dagger.internal.DoubleCheck.provider(CategoriesDataSourceFactory.create(builder.clockModule, networking, categoriesApi, config));
        this.storage = dagger.internal.DoubleCheck.provider(StorageFactory.create(builder.applicationModule, config));
        this.tracker = dagger.internal.DoubleCheck.provider(TrackerFactory.create(builder.applicationModule, context));
        this.session = dagger.internal.DoubleCheck.provider(SessionFactory.create(builder.applicationModule, config));
        this.articleService = dagger.internal.DoubleCheck.provider(ArticleDownloadServiceFactory.create(builder.applicationModule));
        // The field named articleDatabase provides an IntentFetcher, built from the shared HTTP
        // client and the download service.
        this.articleDatabase = dagger.internal.DoubleCheck.provider(ArticleDatabaseFactory.create(builder.applicationModule, okHttpClient, articleService));
        this.languageInterceptor = dagger.internal.DoubleCheck.provider(LanguageInterceptorFactory.create(builder.dataSourceModule, config));
        // The article loader depends on config, the intent fetcher, both header interceptors and
        // the context.
        this.articleRepository = dagger.internal.DoubleCheck.provider(ArticleRepositoryFactory.create(builder.applicationModule, config, articleDatabase, headers, languageInterceptor, context));
        this.picasso = dagger.internal.DoubleCheck.provider(PicassoFactory.create(builder.applicationModule, config));
        // The ArticleService returned by getArticleCache comes from the application module and the
        // shared HTTP client.
        this.articleCache = dagger.internal.DoubleCheck.provider(ArticleCacheFactory.create(builder.applicationModule, okHttpClient));
    }

    /**
     * Each getter calls get on its provider, so the first call builds the object with its
     * dependencies and later calls return the same instance.
     */
    @Override
    public ArticleConfig getConfig() {
        return config.get();
    }

    @Override
    public ThrowableMessageProvider getTracker() {
        return tracker.get();
    }

    @Override
    public SessionProvider getSession() {
        return session.get();
    }

    @Override
    public ArticleTracker getStorage() {
        return storage.get();
    }

    @Override
    public Picasso getPicasso() {
        return picasso.get();
    }

    @Override
    public CategoryDataSource getCategoriesDataSource() {
        return categoriesDataSource.get();
    }

    @Override
    public ArticleWebLoader getArticleRepository() {
        return articleRepository.get();
    }

    @Override
    public ArticleService getArticleCache() {
        return articleCache.get();
    }

    /**
     * Collects modules for build. Only the application and data-source modules have setters, so
     * the cache and clock modules are always the defaults created in build.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private CacheModule cacheModule;
        private ArticlesModule dataSourceModule;
        private ClockModule clockModule;

        private Builder() {
        }

        public Builder setDataSourceModule(ArticlesModule datasourceModule) {
            // Rejects null at once, so a null module fails here rather than later in build.
            dagger.internal.Preconditions.checkNotNull(datasourceModule);
            this.dataSourceModule = datasourceModule;
            return this;
        }

        public Builder setApplicationModule(ApplicationModule applicationModule) {
            dagger.internal.Preconditions.checkNotNull(applicationModule);
            this.applicationModule = applicationModule;
            return this;
        }

        /**
         * Throws IllegalStateException if a required module was never set; for example,
         * builder().setApplicationModule(m).build() fails because the ArticlesModule is missing.
         */
        public ArticleComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            // No setter assigns cacheModule, so this always creates a fresh CacheModule; the clock
            // module below works the same way.
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (dataSourceModule == null) {
                throw new IllegalStateException(ArticlesModule.class.getCanonicalName() + " must be set");
            }
            if (clockModule == null) {
                this.clockModule = new ClockModule();
            }
            return new DaggerArticleComponent(this);
        }
    }
}
