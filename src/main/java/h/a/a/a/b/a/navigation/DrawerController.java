/*
 * Wraps an activity's layout in a DrawerLayout with a NavigationView and builds that view's menu
 * from the item source. setup must run first: it inflates the drawer, puts the given layout inside
 * it, registers this object as both listeners and fills the menu, and the other methods use the
 * views it stores. Picking an item only closes the drawer and remembers the item. The callback
 * runs once the drawer has finished closing, and then the menu is rebuilt so the checked states
 * are refreshed.
 */
package h.a.a.a.b.a.navigation;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.resources.DrawableResources;
import app.resources.KeyboardUtils;
import app.resources.LayoutIds;
import app.resources.StyleResources;
import app.resources.ThemedTextHelper;
import h.a.a.a.locale.ViewIds;

import java.util.List;

public class DrawerController implements NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {
    private MenuItemSource itemSource;
    private ItemSelectionCallback selectionCallback;
    private ItemFilter filter;

    private NavigationView navigationView;
    private DrawerLayout drawer;
    /**
     * The item picked in the menu, held until onDrawerClosed delivers it; it is null when nothing
     * is pending.
     */
    private NavigationItem selectedItem;

    public DrawerController(MenuItemSource itemSource, ItemSelectionCallback selectionCallback, ItemFilter filter) {
        this.itemSource = itemSource;
        this.selectionCallback = selectionCallback;
        this.filter = filter;
    }

    private CharSequence localizeTitle(ThemedTextHelper themedTextHelper, String label) {
        // Below API 21 the label is styled with the drawer theme through ThemedTextHelper; from 21
        // up the plain string is used.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return themedTextHelper.applyStyle(label, StyleResources.AppTheme_NavigationDrawer);
        }else{
            return label;
        }
    }

    private void applyItemBackground(NavigationView navigationView) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            navigationView.setItemBackgroundResource(DrawableResources.bg_main_navigation_item);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        drawer.closeDrawers();
        int id = menuItem.getItemId();
        // The menu id is the item's position from populateMenu, so the source must return the same
        // list order as when the menu was last built.
        selectedItem = itemSource.getItems().get(id);
        // Returning true lets the NavigationView show the item as selected.
        return true;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Dismisses the soft keyboard whenever the drawer opens.
        KeyboardUtils.hideKeyboard(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        drawerView.requestFocus();
        // A drawer closed without a pick, for example swiped shut, skips the callback.
        if (selectedItem != null) {
            selectionCallback.onItemSelected(selectedItem);
            // Clearing the item before rebuilding means each pick is delivered only once.
            selectedItem = null;
            populateMenu(); //Will remove check mark from the previous item
        }
    }

    /**
     * Handle an ActionBar MenuItem. If this can be handled by the DrawerController,
     * return true, otherwise false.
     * @param item MenuItem to handle
     * @return true iff the item has been handled by the drawer, or false if it should be handled elsewhere.
     */
    public boolean handleHomeItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // android.R.id.home is the toolbar's home button, which configureActionBar shows with
            // the drawer icon.
            drawer.openDrawer(Gravity.START);
            return true;
        } else {
            return false;
        }
    }


    public void populateMenu() {
        ThemedTextHelper themedTextHelper = new ThemedTextHelper(navigationView.getContext());

        Menu menu = navigationView.getMenu();
        // Clearing first makes repeated calls replace the items instead of appending to them.
        menu.clear();
        int i = 0;
        for (NavigationItem item : itemSource.getItems()) {
            MenuLabel label = item.getLabel();
            String unresolvedLabel = label.resolve(navigationView.getContext());
            // Ids count up from zero in list order, so the third item gets id 2, which
            // onNavigationItemSelected uses to look it up.
            menu.add(ViewIds.drawer_group, i++, 0, localizeTitle(themedTextHelper, unresolvedLabel))
                    .setIcon(label.getIcon())
                    .setCheckable(true)
                    .setChecked(filter.isChecked(item));
        }
    }

    public void setItemIconTint(ColorStateList csl) {
        navigationView.setItemIconTintList(csl);
    }

    /**
     * Inject the navigation view into the activity view and wrap into a drawer layout
     *
     * @param layout id of the layout
     */
    public void setup(Activity activity, int layout) {
        // Inflated with no parent because it becomes the activity's whole content view.
        View drawerView = activity.getLayoutInflater().inflate(LayoutIds.activity_main_navigation, null, false);

        drawer = (DrawerLayout) drawerView.findViewById(ViewIds.drawer_layout);
        navigationView = (NavigationView) drawerView.findViewById(ViewIds.navigation_drawer);

        //Moving contents of activity into drawer layout
        ViewGroup container = (ViewGroup) drawerView.findViewById(ViewIds.container);
        // With attachToRoot set to true, the activity's own layout is added straight into the
        // container inside the drawer.
        activity.getLayoutInflater().inflate(layout, container, true);
        //Injecting drawer layout
        activity.setContentView(drawerView);

        //Setting layout listeners
        navigationView.setNavigationItemSelectedListener(this);
        // Without this listener onDrawerClosed never runs, so a pending pick would never be
        // delivered.
        drawer.setDrawerListener(this);

        applyItemBackground(navigationView);
        populateMenu();
    }

    public void configureActionBar(ActionBar actionBar) {
        actionBar.setHomeAsUpIndicator(DrawableResources.menu_drawer);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Reset the icon tint
     */
    public void resetIconTint() {
        // A null tint list turns tinting off, so the icons show in their own colors.
        setItemIconTint(null);
    }

    public interface MenuItemSource {
        List<NavigationItem> getItems();
    }

    public interface ItemSelectionCallback {
        void onItemSelected(NavigationItem item);
    }

    /**
     * Decides each item's checked state when the menu is built.
     */
    public interface ItemFilter {
        boolean isChecked(NavigationItem item);
    }
}
