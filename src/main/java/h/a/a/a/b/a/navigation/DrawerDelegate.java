package h.a.a.a.b.a.navigation;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Binds one activity to a DrawerController; syncOnCreate defaults to true.
 */
public class DrawerDelegate {
    boolean syncOnCreate;
    DrawerController drawerController;
    AppCompatActivity activity;

    public DrawerDelegate(AppCompatActivity activity, DrawerController drawerController) {
        this.drawerController = drawerController;
        this.activity = activity;
        this.syncOnCreate = true;
    }

    /**
     * Call this from onOptionsItemSelected(MenuItem item) callback in your Activity
     * <pre>
     * {@code
     * public boolean onOptionsItemSelected(MenuItem item) {
     *     if (drawerDelegate.onOptionsItemSelected(item)) return true;
     *     switch (item.getItemId() {
     *          ...
     *     }
     * }
     * }
     * </pre>
     * @return true if the drawer handled the item click event
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for the home item, which opens the drawer from the start side.
        return drawerController.handleHomeItem(item);
    }

    /**
     * Refresh the Navigation Drawer items, same as refresh()
     */
    public void update() {
        refresh();
    }

    /**
     * Refresh the Navigation Drawer items
     */
    public void refresh() {
        drawerController.populateMenu();
    }

    /**
     * Call this in place of setContentView, because the activity content is replaced by the drawer
     * layout.
     */
    public final void setup(int layout) {
        drawerController.setup(activity, layout);
        // When syncOnCreate is false, the existing icon tint is kept.
        if(syncOnCreate) drawerController.resetIconTint();
    }

    /**
     * Set up the toolbar with the specified ID as the action bar
     */
    public final void setupToolbar(int toolbarId) {
        // The toolbar id must exist in the layout passed to setup, so call this after setup.
        Toolbar toolbar = (Toolbar) activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        drawerController.configureActionBar(actionBar);
    }

    /**
     * Every build() returns the same delegate instance.
     */
    public static class Builder {
        private final DrawerDelegate delegate;

        public Builder(AppCompatActivity activity, DrawerController drawerController) {
            delegate = new DrawerDelegate(activity, drawerController);
        }

        public DrawerDelegate build() {
            return delegate;
        }

        /**
         * If set to true - which is the default value - the menu item icon tint is reset
         * when the drawer is set up.
         * Set this to false to keep the previous tint.
         *
         * @param syncFlag true iff the tint will be reset
         * @return the Builder instance for chaining
         */
        public Builder setSyncOnCreate(boolean syncFlag) {
            delegate.syncOnCreate = syncFlag;
            return this;
        }
    }
}
