/*
 * Shows a web page in a CustomWebViewFragment under a toolbar titled from the launching intent.
 * onCreate injects articleLoader and sessionStore and builds the layout. loadPage then applies the
 * DOM storage flag before articleLoader installs its web client and starts the load. Back presses
 * walk the page history before leaving, and onStop flushes the tracker.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.net.URI;

import app.tracker.events.ArticleTracker;
import no.dravanor.loyaltyapp.components.articles.ArticleLayoutIds;
import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.ViewIds;
import no.dravanor.loyaltyapp.components.articles.di.ArticleComponentProvider;
import no.dravanor.loyaltyapp.components.articles.di.component.DaggerWebDetailsComponent;
import no.dravanor.loyaltyapp.components.articles.di.component.WebDetailsComponent;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCategoriesModule;
import no.dravanor.loyaltyapp.components.core.web.ArticleEventListener;

public class WebDetailsActivity extends AppCompatActivity implements ArticleEventListener {

    /**
     * Assigned by component.inject. Not private, so a members injector such as
     * WebDetailsMembersInjector can set it.
     */
    ArticleWebLoader articleLoader;
    ArticleTracker sessionStore;
    private WebDetailsComponent component;

    public static Intent createIntent(Context context, URI url, String title, boolean domStorageEnabled) {
        Intent intent = new Intent(context, WebDetailsActivity.class);
        // java.net.URI is Serializable, so it travels as a Serializable extra and onCreate reads
        // it back with getSerializableExtra and a cast.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("domStorage", domStorageEnabled);

        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        CustomWebViewFragment fragment = getWebFragment();

        // Back first steps through the web view's history; the activity closes only when there is
        // none.
        if (fragment.canGoBack()) {
            fragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every onCreate, including one after recreation, builds a new component and injects it.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(ArticleLayoutIds.activity_web_details);
        URI url = (URI) getIntent().getSerializableExtra("url");
        String title = getIntent().getStringExtra("title");

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);

        // The fragment is declared in the layout just set, so this lookup must follow
        // setContentView.
        CustomWebViewFragment fragment = getWebFragment();
        loadPage(fragment, url);
    }

    @Override
    public void onArticleEvent(String event, int pixelOffset, String data) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        sessionStore.flush();
    }

    private CustomWebViewFragment getWebFragment() {
        return (CustomWebViewFragment) getSupportFragmentManager().findFragmentById(ViewIds.loadable);
    }

    private void injectDependencies() {
        DaggerWebDetailsComponent.Builder builder = DaggerWebDetailsComponent.newBuilder();
        builder.setArticleComponentDependencies(ArticleComponentProvider.getComponent(getApplication()));
        builder.setArticleModule(new ArticleCategoriesModule(this));
        component = builder.build();

        component.inject(this);
    }

    private void loadPage(CustomWebViewFragment fragment, URI url) {
        Intent intent = getIntent();

        // Enabled before articleLoader.load, so DOM storage is already on when the load starts.
        if (intent.getBooleanExtra("domStorage", false)) {
            fragment.enableDomStorage();
        }

        articleLoader.load(fragment, url, this);
    }
}
