/*
 * Hosts a tabbed pager of article categories and acts as the view for ArticleCategoriesPresenter.
 * It builds a Dagger component from the intent extras, injects its own fields from it and hands
 * out the presenter through createPresenter. Each onResume asks the presenter to load the
 * categories again, and the presenter calls back into showCategories, the tab and toggle methods,
 * or the link and file openers. The selected page is kept in currentPage across instance state.
 * Optional "coll" and "item" extras choose a starting category once. setupPresenter must run
 * before super.onCreate and setupViewPager, because both use the component.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.net.URI;
import java.util.List;

import core.common.android.base.mvp.view.PresenterActivity;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.ArticleLayoutIds;
import no.dravanor.loyaltyapp.components.articles.ArticleResources;
import no.dravanor.loyaltyapp.components.articles.ArticleStringIds;
import no.dravanor.loyaltyapp.components.articles.DrawableIds;
import no.dravanor.loyaltyapp.components.articles.ViewIds;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.di.ArticleComponentProvider;
import no.dravanor.loyaltyapp.components.articles.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.articles.di.component.CategoriesSubcomponent;
import no.dravanor.loyaltyapp.components.articles.di.component.DaggerArticleCategoriesComponent;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCategoriesModule;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCategoriesParams;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

public class ArticleCategoriesActivity extends PresenterActivity<ViewPager, List<ArticleCategory>, ArticleCategoriesView, ArticleCategoriesPresenter> implements CategoryFragment.OnArticleItemClickListener, ArticleCategoriesView, ComponentProvider<CategoriesSubcomponent>, ViewPager.OnPageChangeListener {


    private ViewPager viewPager;

    private CategoryPagerAdapter pagerAdapter;

    private TabLayout tabLayout;

    /**
     * Page index applied when categories arrive. It is saved under "current_page", restored in
     * onCreate and onRestoreInstanceState, reset to 0 on a new intent, and replaced by the index
     * of the deep-linked category.
     */
    private int currentPage;
    /**
     * These fields are filled through presenterComponent.inject in setupPresenter, so they are
     * null until onCreate has begun. They stay package-private so
     * ArticleCategoriesActivityMembersInjector can assign them.
     */
    ThrowableMessageProvider errorMapper;
    ActivityAuthenticator progressDialog;
    ActivityAuthenticator loadingIndicator;
    DrawerDelegate toolbarHelper;
    ArticleConfig articleSettings;

    /**
     * Read by onCreateOptionsMenu to show or hide the grid/list toggle. enableViewToggle and
     * disableViewToggle flip it and invalidate the menu so the menu is rebuilt.
     */
    private boolean viewToggleEnabled;

    /**
     * Built in setupPresenter. It supplies the presenter, the pager adapter and field injection,
     * and getComponent exposes it to child fragments.
     */
    private CategoriesSubcomponent presenterComponent;

    /**
     * Returns null here. A subclass can override it to pass a collection URL into
     * ArticleCategoriesParams when the component is built.
     */
    protected String getCollectionUrl() {
        return null;
    }

    /**
     * Null when the launching intent has no "app_link" extra.
     */
    private String getAppLink() {
        return getIntent().getStringExtra("app_link");
    }

    /**
     * Rebinds the pager to an adapter from the component's provider and clears the old tabs. Tabs
     * come back only when showCategories calls setupWithViewPager.
     */
    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(ViewIds.contentView);
        viewPager.removeAllViews();

        tabLayout = (TabLayout) findViewById(ViewIds.tabs);

        // Removing before adding keeps repeated calls, such as the one from onNewIntent, from
        // registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        pagerAdapter = presenterComponent.getPresenterProvider().get();
        viewPager.setPageTransformer(false, new CategoryPageTransformer());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.removeAllTabs();

    }


    /**
     * Supplies the application's article component, this activity as the module's view, and screen
     * parameters read from the intent. It then injects the fields above, so it must run before any
     * of them is used.
     */
    private void setupPresenter() {
        DaggerArticleCategoriesComponent.Builder builder = DaggerArticleCategoriesComponent.newBuilder();
        builder.setArticleComponentDependencies(ArticleComponentProvider.getComponent(getApplication()));
        builder.setArticleCategoriesModule(new ArticleCategoriesModule(this));
        builder.setCategoriesScreenModule(new ArticleCategoriesParams(getCollectionUrl(), getAppLink(), isAuthenticationRequired()));
        presenterComponent = builder.build();
        presenterComponent.inject(this);
    }

    /**
     * Defaults to false when the "authentication_required" extra is missing.
     */
    private boolean isAuthenticationRequired() {
        return getIntent().getBooleanExtra("authentication_required", false);
    }

    @Override
    protected String getEmptyMessage() {
        return getString(ArticleStringIds.article_categories_empty);
    }

    @Override
    protected String getGuestMessage() {
        return getString(ArticleStringIds.message_guest_state);
    }

    /**
     * Makes sure the selection callback runs for currentPage even when the pager already shows it.
     * For example, with currentPage 2 and the pager on 0, setCurrentItem(2) fires the listener;
     * with both at 2, onPageSelected(2) is called directly, so the category view is still tracked.
     */
    private void selectCurrentPage() {
        // onPageSelected only fires when the page actually changes
        if (viewPager.getCurrentItem() != currentPage) {
            viewPager.setCurrentItem(currentPage);
        } else {
            onPageSelected(viewPager.getCurrentItem());
        }
    }

    /**
     * The cast requires the toolbar's layout params to be AppBarLayout.LayoutParams, meaning the
     * toolbar sits directly inside an AppBarLayout.
     */
    private void setToolbarScrollFlags(int flags) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) findViewById(ViewIds.toolbar).getLayoutParams();
        params.setScrollFlags(flags);
    }

    @Override
    public void hideLoadingIndicator() {
        loadingIndicator.start();
    }

    protected final void collapseAppBar() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(ViewIds.app_bar);
        appBarLayout.setExpanded(true, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Clicks from category fragments go to the presenter, which tracks the open and decides how
     * the article is shown.
     */
    @Override
    public void onItemClick(View view, Article article, String category) {
        ((ArticleCategoriesPresenter) getPresenter()).onArticleClicked(article, category);
    }

    @Override
    public void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        // With tabs visible, the toolbar scrolls away and returns on any upward scroll. hideTabs
        // keeps only ENTER_ALWAYS, which has no effect without SCROLL, so the toolbar stays
        // pinned.
        setToolbarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    @Override
    public void hideTabs() {
        tabLayout.setVisibility(View.GONE);
        setToolbarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    @Override
    public void addArticle(Article article) {
        // The presenter uses this when a lone non-PDF article becomes the pager's only content.
        pagerAdapter.showArticle(article);
    }

    @Override
    protected String getErrorMessage(Throwable throwable, boolean isRetryEnabled) {
        return errorMapper.toMessage(throwable);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump routes view inflation through its interceptors.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Tracking is skipped when the adapter returns no category for the position.
     */
    @Override
    public void onPageSelected(int position) {
        ArticleCategory category = pagerAdapter.getCategory(position);
        if (category != null) {
            ((ArticleCategoriesPresenter) getPresenter()).trackCategorySelected(category);
        }
    }

    @Override
    public void showSessionExpired() {
        ToastUtils.showToastById(this, ArticleStringIds.session_expired, Toast.LENGTH_LONG);
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.start();
    }

    /**
     * Invalidating the menu makes onCreateOptionsMenu run again with the new flag.
     */
    @Override
    public void enableViewToggle() {
        viewToggleEnabled = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void disableViewToggle() {
        viewToggleEnabled = false;
        supportInvalidateOptionsMenu();
    }

    /**
     * Passes the retry setting from the injected ArticleConfig on to the web details screen.
     */
    public void openWebDetails(URI link, String title) {
        startActivity(WebDetailsActivity.createIntent(this, link, title, articleSettings.isRetryEnabled()));
    }

    /**
     * Leaves the URI to whichever installed app handles ACTION_VIEW.
     */
    public void openInBrowser(Uri uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void openFilePreview(String filepath, String filename, String title) {
        startActivity(FilePreviewActivity.createIntent(this, filepath, filename, title));
        // For a lone PDF the presenter first sets an empty category list, so the adapter has no
        // pages and this activity finishes, leaving only the preview. A PDF opened from a filled
        // list keeps the activity open.
        if (pagerAdapter.getCount() == 0) {
            finish();
        }
    }

    /**
     * A subclass can return Browser to open links outside the app instead of in the in-app web
     * view.
     */
    protected LinkOpenMode getLinkOpenMode() {
        return LinkOpenMode.Webview;
    }

    @Override
    public void openLink(String url, String title) {
        // URI.create throws IllegalArgumentException on a malformed URL, while the Browser branch
        // uses Uri.parse, which does not validate.
        if (getLinkOpenMode() == LinkOpenMode.Webview) {
            openWebDetails(URI.create(url), title);
        } else if (getLinkOpenMode() == LinkOpenMode.Browser) {
            openInBrowser(Uri.parse(url));
        }
    }

    /**
     * Runs on every resume. It expands the app bar and asks the presenter to fetch the categories
     * again.
     */
    protected void reloadContent() {
        collapseAppBar();
        onRetryRequested(false);
    }

    @Override
    public void resetAndReload() {
        // Flips the stored grid/list preference, notifies the adapter of the change and rebuilds
        // the menu so the toggle icon matches.
        ArticleViewPreferences.toggleViewType(this);
        pagerAdapter.notifyDataSetChanged();
        supportInvalidateOptionsMenu();
    }

    @Override
    protected void onGuestAction() {
        ((ArticleCategoriesPresenter) getPresenter()).onLoadingComplete();
    }

    /**
     * The fullReload flag is ignored; every retry reloads the categories through the presenter.
     */
    @Override
    public void onRetryRequested(boolean fullReload) {
        ((ArticleCategoriesPresenter) getPresenter()).loadCategories();
    }

    @Override
    public ArticleCategoriesPresenter createPresenter() {
        return presenterComponent.getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component must exist before super.onCreate, so that createPresenter and the injected
        // toolbarHelper are ready when they are used.
        setupPresenter();
        super.onCreate(savedInstanceState);
        toolbarHelper.setup(ArticleLayoutIds.activity_articles_collection);
        toolbarHelper.setupToolbar(ViewIds.toolbar);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("current_page", 0);
        }
        setupViewPager();

        // The "coll" and "item" extras are held until the first showCategories, which uses them
        // once.
        if (getIntent() != null && getIntent().getExtras() != null) {
            collectionId = getIntent().getExtras().getString("coll");
            itemId = getIntent().getExtras().getString("item");
        }
    }

    private String collectionId;
    private String itemId;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent rebuilds the adapter and starts from the first page. The deep-link fields
        // are not read again here.
        setupViewPager();
        currentPage = 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ArticleResources.articles, menu);

        // The toggle icon shows the current preference: the grid icon when the stored view is
        // grid, the list icon otherwise.
        if (viewToggleEnabled) {
            menu.findItem(ViewIds.toggle_articles_view).setVisible(true);
            menu.findItem(ViewIds.toggle_articles_view).setIcon(ContextCompat.getDrawable(this,
                    ArticleViewPreferences.isGridView(this) ? DrawableIds.ic_view_grid : DrawableIds.ic_view_list));
        } else {
            menu.findItem(ViewIds.toggle_articles_view).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle goes through the presenter, which calls back into resetAndReload. Other items
        // go to the drawer helper first, then to the base class.
        if (item.getItemId() == ViewIds.toggle_articles_view) {
            ((ArticleCategoriesPresenter) getPresenter()).toggleArticlesView();
            return true;
        }

        return toolbarHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentPage = savedInstanceState.getInt("current_page", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbarHelper.refresh();
        reloadContent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the live pager position so the same page can be restored after the activity is
        // recreated.
        currentPage = viewPager.getCurrentItem();
        outState.putInt("current_page", currentPage);
    }

    @Override
    public CategoriesSubcomponent getComponent() {
        return presenterComponent;
    }

    /**
     * The deep-link ids are used only when both are present. The adapter gets them and currentPage
     * becomes indexOfCategory(collectionId). Clearing them afterwards makes later reloads, such as
     * the one on each resume, take the plain branch.
     */
    @Override
    public void showCategories(List<ArticleCategory> categories) {
        if (collectionId != null && itemId != null) {
            pagerAdapter.setCategories(categories, collectionId, itemId);
            currentPage = pagerAdapter.indexOfCategory(collectionId);
            collectionId = null;
            itemId = null;
        } else {
            pagerAdapter.setCategories(categories, null, null);
        }
        // setupWithViewPager recreates the tabs from the adapter's page titles after the new
        // categories are set.
        tabLayout.setupWithViewPager(viewPager);
        selectCurrentPage();
    }

    /**
     * Chooses how openLink shows non-PDF articles.
     */
    public enum LinkOpenMode {
        Webview, Browser
    }
}
