/*
 * Shows the shop list screen on the MVP base activity. The presenter loads, searches and filters
 * shops and pushes results back through setData, showShops and the other view methods, which all
 * feed one shared ShopsAdapter. Dependencies come from a ShopsComponent built once in
 * injectDependencies, which onCreate calls before the base setup. A ShopSearchController owns the
 * toolbar search: query changes, search close and the favourites toggle are forwarded to the
 * presenter, and the query survives recreation through the saved-state Bundle. Every resume
 * reloads the data.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScrollRecyclerView;

import java.util.List;

import javax.inject.Inject;

import core.loyalty.lib.common.mvp.lce.MvpActivity;
import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.shops.di.ShopsModule;
import no.dravanor.loyaltyapp.components.shops.di.component.ShopsComponent;
import no.dravanor.loyaltyapp.components.shops.di.component.ShopsComponentBuilder;
import no.dravanor.loyaltyapp.components.shops.di.module.ShopsViewModule;
import no.dravanor.loyaltyapp.components.shops.options.ShopOptionsDialog;
import no.dravanor.loyaltyapp.components.shops.data.Shop;

public class ShopCollectionActivity extends MvpActivity<RecyclerView, List<Shop>, ShopsView, ShopsPresenter>
        implements ShopsView, ShopsAdapter.AdapterListener, ShopSearchController.SearchCallback
{

    @Inject
    ShopsConfig shopConfig;

    private ShopSearchController searchController;
    /**
     * Built lazily in injectDependencies and then reused, so repeated calls inject from the same
     * component.
     */
    private ShopsComponent component;

    @Inject
    ShopsAdapter shopsAdapter;
    @Inject
    DrawerDelegate navigationDelegate;
    @Inject
    ThrowableMessageProvider errorMessageProvider;
    @Inject
    ShopOptionsDialog shopClickHandler;
    @Inject
    PhoneNumberFormatter phoneNumberFormatter;

    /**
     * Every load calls loadShops, whatever the value of pullToRefresh.
     */
    @Override
    public void loadData(final boolean pullToRefresh) {
         ((ShopsPresenter) getPresenter()).loadShops();
    }

    @Override
    public void onQueryChanged(final String query) {
        ((ShopsPresenter) getPresenter()).search(query);
    }

    @Override
    public void onSearchClosed() {
        ((ShopsPresenter) getPresenter()).clearFilters();
    }

    @Override
    public void onFavouritesOnlyChanged(final boolean favouritesOnly) {
        ((ShopsPresenter) getPresenter()).setFavouritesOnly(favouritesOnly);
    }

    public void onQuerySubmitted(final String query) {
        ((ShopsPresenter) getPresenter()).search(query);
    }

    @Override
    protected String getErrorMessage(final Throwable throwable, final boolean pullToRefresh) {
        return errorMessageProvider.toMessage(throwable);
    }

    @Override
    protected void attachBaseContext(final Context base) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public ShopsPresenter createPresenter() {
        // Dereferences component, so injectDependencies must already have run.
        return component.getPresenter();
    }

    protected void injectDependencies() {
        if (component == null) {
            component = ShopsComponentBuilder.builder()
                    .shopsModule(ShopsModule.create(getApplication()))
                    .shopsViewModule(new ShopsViewModule(this))
                    .build();
        }
        component.inject(this);
    }

    /**
     * Handles a full load result. It enables fast scrolling and attaches the adapter, builds the
     * categories from the list before handing the adapter the shops, then registers this activity
     * for adapter events.
     */
    @Override
    public void setData(final List<Shop> shops) {
        ((FastScrollRecyclerView) contentView).setFastScrollEnabled(true);
        ((RecyclerView) contentView).setAdapter(shopsAdapter);
        shopsAdapter.updateCategories(shops);
        shopsAdapter.setShops(shops);
        shopsAdapter.setListener(this);
    }

    @Override
    public void showShops(final List<Shop> shops) {
        // Reattaches the shared adapter only when a different one is set, then swaps in the new
        // list.
        if (!shopsAdapter.equals(((RecyclerView) contentView).getAdapter())) {
            ((RecyclerView) contentView).setAdapter(shopsAdapter);
        }
        shopsAdapter.setShops(shops);
    }

    @Override
    public void showShopDetails(final Shop shop) {
        shopClickHandler.show(shop, this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate so the component and the injected fields exist for the base
        // setup and for the navigation calls that follow.
        injectDependencies();
        super.onCreate(savedInstanceState);
        navigationDelegate.setup(R.layout.activity_shop_list);
        navigationDelegate.setupToolbar(R.id.toolbar);

        final Toolbar toolbar = findViewById(R.id.toolbar);

        searchController = new ShopSearchController();
        searchController.setCallback(this);
        searchController.setToolbar(toolbar);
        searchController.setAnimateTransitions(
                shopConfig.getShouldTintSearchViewBackground());

        ((RecyclerView) contentView).setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.shop_collection, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the controller's reference to this activity once it is destroyed.
        searchController.setCallback(null);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // Replaces the stored intent so later getIntent calls see the new one. It then resets the
        // search, rebuilds the menu, clears the presenter cache and reattaches the adapter, so a
        // relaunch starts from a fresh list.
        setIntent(intent);
        searchController.clearQuery();
        invalidateOptionsMenu();
        ((ShopsPresenter) getPresenter()).clearCache();
        ((RecyclerView) contentView).setAdapter(shopsAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The navigation delegate sees each item first; only items it does not handle reach the
        // base class.
        return navigationDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Runs each time the menu is prepared, including after invalidateOptionsMenu, so the
        // search controller is rebound to the current Menu.
        searchController.bindMenu(menu);
        return true;
    }

    @Override
    protected void onRestoreInstanceState(final Bundle state) {
        super.onRestoreInstanceState(state);

        // The key must match onSaveInstanceState; getString returns null when no query was saved.
        searchController.setPendingQuery(state.getString("query"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationDelegate.refresh();
        // Reloads on every resume, including the first one after onCreate, so returning to the
        // screen refreshes the list.
        loadData(false);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("query", searchController.getQuery());
    }

    @Override
    public void onCategoryToggled(final String shopId, final boolean favourite) {
        ((ShopsPresenter) getPresenter()).setFavourite(shopId, favourite);
    }

    @Override
    public void showContactNumber(final String phoneNumber) {
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the formatted number filled in; it does not place the
        // call.
        intent.setData(Uri.fromParts("tel", phoneNumberFormatter.format(phoneNumber), null));
        startActivity(intent);
    }

    @Override
    public void setFavouritesFilter(final boolean favouritesOnly) {
        shopsAdapter.setFavouritesOnly(favouritesOnly);
    }

    @Override
    public void updateFavourite(final String shopId, final Boolean favourite) {
        shopsAdapter.updateFavourite(shopId, favourite);
    }

    @Override
    public void onSelectedCategoriesChanged(final List<String> selectedCategories) {
        ((ShopsPresenter) getPresenter()).setSelectedCategories(selectedCategories);
    }

    @Override
    public void onCategoryRemoved(final String shopId) {
        ((ShopsPresenter) getPresenter()).loadShop(shopId);
    }
}
