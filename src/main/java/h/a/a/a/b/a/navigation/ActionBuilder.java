package h.a.a.a.b.a.navigation;

import android.app.Activity;
import android.content.Intent;

import h.a.a.a.b.a.navigation.action.ActivityNavigationItem;

import java.util.Arrays;
import java.util.List;

/**
 * Collects the settings for an ActivityNavigationItem; build() needs both label and icon.
 */
public class ActionBuilder {

    private boolean closeDrawerFlag;
    private boolean clearTopFlag;
    private List<Class<? extends Activity>> activities;
    private Integer labelRes, iconRes;
    private Integer extraFlags; //Request code used to start the activity for result
    private NavigationItem.NavigationKey source;
    private ActivityNavigationItem.IntentRouter router;
    /**
     * Unless changed, itemId is 1, which becomes the item's filter flags.
     */
    private int itemId = 1;

    public ActionBuilder setActivities(Class<? extends Activity>... activities) {
        // The list is backed by the given array, so changes to that array are reflected in it.
        this.activities = Arrays.asList(activities);
        return this;
    }

    public ActivityNavigationItem build() {
        // Both resource ids must be set; otherwise build() throws.
        if (labelRes == null || iconRes==null) {
            throw new RuntimeException("navigation action cannot be built without label text or label icon!");
        }
        // The int label is turned into its decimal string, so MenuLabel.resolve looks it up as a
        // string resource.
        MenuLabel menuLabel = new MenuLabel(labelRes, iconRes);
        ActivityNavigationItem item = new ActivityNavigationItem(menuLabel, activities, itemId);
        item.setCloseDrawer(closeDrawerFlag);
        if(source!=null) item.setSource(source);
        item.setRouter(router);
        // clearTop adds SINGLE_TOP and REORDER_TO_FRONT to the intent flags.
        if (clearTopFlag) item.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if(extraFlags!=null) item.setRequestCode(extraFlags);
        return item;
    }

    public ActionBuilder clearTop() {
        clearTopFlag = true;
        return this;
    }

    public ActionBuilder setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * the res id of the label displayed in the menu item
     */
    public ActionBuilder setLabelRes(int labelRes) {
        this.labelRes = labelRes;
        return this;
    }

    /**
     * Set the request code used to start the activity for result
     */
    protected ActionBuilder setFlags(int flags) {
        // The value stored here becomes the item's request code in build().
        this.extraFlags = flags;
        return this;
    }

    /**
     * The router the item's intent goes through when the item is selected
     */
    public ActionBuilder setRouter(ActivityNavigationItem.IntentRouter router) {
        this.router = router;
        return this;
    }

    public ActionBuilder closeDrawer() {
        this.closeDrawerFlag = true;
        return this;
    }

    /**
     * Set the flags of the navigation item, used for filtering the menu items
     */
    public ActionBuilder setItemId(int itemId) {
        // This value is what the built item returns from getFlags().
        this.itemId = itemId;
        return this;
    }
}
