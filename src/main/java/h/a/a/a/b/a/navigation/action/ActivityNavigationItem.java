package h.a.a.a.b.a.navigation.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import h.a.a.a.b.a.navigation.MenuLabel;
import h.a.a.a.b.a.navigation.NavigationItem;

import java.util.List;

/**
 * Starts the first activity in its list; the rest are only used for matching in
 * ActivityClassFilter.
 */
public class ActivityNavigationItem implements NavigationItem {
    private final MenuLabel label;
    private final List<Class<? extends Activity>> activities;
    private int flags = 0; //Used for startActivity flags

    /**
     * Flags of the menu item, returned by getFlags() and used to filter the menu items.
     */
    private final int id;
    private boolean closeDrawer = false;
    private Integer requestCode;

    private NavigationKey source;
    private IntentRouter router;

    public ActivityNavigationItem(MenuLabel label, List<Class<? extends Activity>> activities, int id) {
        this.label = label;
        this.activities = activities;
        this.id = id;
    }

    public int getFlags() {
        // Returns the id passed to the constructor, which serves as the item's filter flags.
        return id;
    }

    public void navigate(Context context) {
        if(requestCode!=null){
            ((Activity) context).startActivityForResult(createIntent(context), requestCode);
        }else {
            context.startActivity(createIntent(context));
        }
    }

    /**
     * Add flags to the intent that launches the activity
     */
    public void addFlags(int flags) {
        // Flags accumulate; there is no way to remove them.
        this.flags |= flags;
    }

    /**
     * @return Intent which will launch the class specified in the action. Calling this intent is
     * effectively equivalent to navigate()
     */
    public Intent createIntent(Context context) {
        // The activities list must not be empty, or get(0) throws.
        Intent intent = new Intent(context, activities.get(0));
        intent.addFlags(flags);
        // When no source is set, the "source" extra is still put, with a null value.
        intent.putExtra("source", source!=null?source.getName():null);
        return router != null ? router.route(intent) : intent;
    }

    public List<Class<? extends Activity>> getActivities() {
        return activities;
    }

    /**
     * Equality check based purely on the label property.
     */
    public boolean equals(Object o) {
        // Items with equal labels count as equal even if they launch different activities;
        // hashCode is not overridden to match.
        return o instanceof ActivityNavigationItem && this.label.equals(((ActivityNavigationItem) o).label);
    }

    public boolean isCloseDrawer() {
        return closeDrawer;
    }

    public void setCloseDrawer(boolean closeDrawer) {
        this.closeDrawer = closeDrawer;
    }

    public MenuLabel getLabel() {
        return label;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public void setSource(NavigationKey source) {
        this.source = source;
    }

    public void setRouter(IntentRouter router) {
        this.router = router;
    }

    /**
     * Gives the intent to start in place of the item's own, e.g. a screen's onboarding first.
     */
    public interface IntentRouter {
        Intent route(Intent intent);
    }
}
