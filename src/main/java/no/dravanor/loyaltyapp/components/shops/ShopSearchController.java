/*
 * Connects a toolbar SearchView to a SearchCallback. bindMenu registers this object as the query
 * listener and the expand/collapse listener. Query changes are stored and forwarded to the
 * callback, and a collapse clears the query and reports onSearchClosed. A collapse requested
 * through clearQuery, or a query set through setPendingQuery, is held in a field until the next
 * bindMenu applies it.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import no.dravanor.loyaltyapp.components.shops.ui.ToolbarColorAnimator;

public class ShopSearchController implements SearchView.OnQueryTextListener, MenuItemCompat.OnActionExpandListener {

    private String query = null;
    private String pendingQuery = null;
    private boolean collapseRequested = false;
    private boolean animateTransitions = true;
    private Toolbar toolbar;

    private SearchCallback callback;

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to SearchView itself; this class reacts to query
        // text only through onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        this.query = s;

        if (callback != null) {
            callback.onQueryChanged(s);
        }

        return true;
    }

    public String getQuery() {
        return query;
    }

    public void bindMenu(Menu menu) {
        // findItem returns null when the menu has no action_search item, so the menu must contain
        // that item before this runs. Otherwise the next line throws NullPointerException.
        MenuItem searchMenuItem = menu.findItem(ViewIdResources.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        ImageView searchCloseButton = (ImageView)searchView.findViewById(ViewIdResources.search_button);
        searchCloseButton.setImageResource(DrawableResources.ic_menu_search);

        // A collapse asked for by clearQuery is applied here, before this object is set as the
        // expand listener.
        if (collapseRequested) {
            searchMenuItem.collapseActionView();
            collapseRequested = false;
        }

        searchView.setOnQueryTextListener(this);
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, this);

        // Restore a query that was set before the menu existed
        if (pendingQuery != null) {
            // This runs after both listeners are set, so the expand reaches
            // onMenuItemActionExpand. setQuery with submit false then changes the text without
            // submitting it.
            searchMenuItem.expandActionView();
            searchView.setQuery(pendingQuery, false);
            pendingQuery = null;
        }
    }

    public void clearQuery() {
        this.query = null;
        this.collapseRequested = true;
    }

    public void setPendingQuery(String query) {
        this.pendingQuery = query;
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    public void setAnimateTransitions(boolean animateTransitions) {
        this.animateTransitions = animateTransitions;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // clearQuery also sets collapseRequested, so after the user collapses the search, the next
        // bindMenu calls collapseActionView once more on the item.
        clearQuery();

        if (callback != null) {
            callback.onSearchClosed();
        }

        if (animateTransitions) {
            // toolbar is whatever setToolbar last stored, and it is null until setToolbar has been
            // called.
            ToolbarColorAnimator.animateToInactive(toolbar, 250);
        }

        // Returning true lets the collapse go ahead, and onMenuItemActionExpand returns true for
        // the same reason.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        if (animateTransitions) {
            ToolbarColorAnimator.animateToActive(toolbar, 250);
        }

        return true;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public interface SearchCallback {
        void onQueryChanged(String query);
        void onSearchClosed();
    }
}
