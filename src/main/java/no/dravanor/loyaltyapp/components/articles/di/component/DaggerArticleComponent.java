package no.dravanor.loyaltyapp.components.articles.di.component;

import android.content.Context;

import app.resources.ThrowableMessageProvider;
import app.tracker.events.ArticleTracker;

import com.squareup.picasso.Picasso;

import i.x;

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
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

import retrofit2.Retrofit;

public final class DaggerArticleComponent implements ArticleComponent {
    private f.a.a_2<ArticleConfig> config;
    private f.a.a_2<x> okHttpClient;
    private f.a.a_2<HeaderProvider> headers;
    private f.a.a_2<CategoryDataSource> categoriesDataSource;
    private f.a.a_2<ConnectivityChecker> networking;
    private f.a.a_2<Retrofit> retrofit;
    private f.a.a_2<Context> context;
    private f.a.a_2<CommonHeaderProvider> languageInterceptor;
    private f.a.a_2<ArticleCategoriesSource> categoriesApi;
    private f.a.a_2<ArticleWebLoader> articleRepository;
    private f.a.a_2<Picasso> picasso;
    private f.a.a_2<c.c.c.f_2> jsonMapper;
    private f.a.a_2<ArticleDownloadService> articleService;
    private f.a.a_2<ArticleService> articleCache;
    private f.a.a_2<IntentFetcher> articleDatabase;
    private f.a.a_2<ArticleTracker> storage;
    private f.a.a_2<ThrowableMessageProvider> tracker;
    private f.a.a_2<SessionProvider> session;

    private DaggerArticleComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.context = d.b.a_2.a(ContextFactory.create(builder.applicationModule));
        this.networking = d.b.a_2.a(NetworkingFactory.create(builder.cacheModule, context));
        this.config = d.b.a_2.a(ConfigFactory.create(builder.applicationModule));
        this.headers = d.b.a_2.a(HeadersFactory.create(builder.dataSourceModule, config));
        this.okHttpClient = d.b.a_2.a(OkHttpClientFactory.create(builder.cacheModule, config, headers));
        this.jsonMapper = d.b.a_2.a(JsonMapperFactory.create(builder.cacheModule));
        this.retrofit = d.b.a_2.a(RetrofitFactory.create(builder.cacheModule, config, okHttpClient, jsonMapper));
        this.categoriesApi = d.b.a_2.a(CategoriesApiFactory.create(builder.dataSourceModule, retrofit));
        this.categoriesDataSource = d.b.a_2.a(CategoriesDataSourceFactory.create(builder.clockModule, networking, categoriesApi, config));
        this.storage = d.b.a_2.a(StorageFactory.create(builder.applicationModule, config));
        this.tracker = d.b.a_2.a(TrackerFactory.create(builder.applicationModule, context));
        this.session = d.b.a_2.a(SessionFactory.create(builder.applicationModule, config));
        this.articleService = d.b.a_2.a(ArticleDownloadServiceFactory.create(builder.applicationModule));
        this.articleDatabase = d.b.a_2.a(ArticleDatabaseFactory.create(builder.applicationModule, okHttpClient, articleService));
        this.languageInterceptor = d.b.a_2.a(LanguageInterceptorFactory.create(builder.dataSourceModule, config));
        this.articleRepository = d.b.a_2.a(ArticleRepositoryFactory.create(builder.applicationModule, config, articleDatabase, headers, languageInterceptor, context));
        this.picasso = d.b.a_2.a(PicassoFactory.create(builder.applicationModule, config));
        this.articleCache = d.b.a_2.a(ArticleCacheFactory.create(builder.applicationModule, okHttpClient));
    }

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

    public static final class Builder {
        private ApplicationModule applicationModule;
        private CacheModule cacheModule;
        private ArticlesModule dataSourceModule;
        private ClockModule clockModule;

        private Builder() {
        }

        public Builder setDataSourceModule(ArticlesModule datasourceModule) {
            d.b.d_2.a(datasourceModule);
            this.dataSourceModule = datasourceModule;
            return this;
        }

        public Builder setApplicationModule(ApplicationModule applicationModule) {
            d.b.d_2.a(applicationModule);
            this.applicationModule = applicationModule;
            return this;
        }

        public ArticleComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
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
