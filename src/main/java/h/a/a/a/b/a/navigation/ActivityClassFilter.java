/*
 * Marks a drawer item as checked when it is an ActivityNavigationItem whose activity list holds
 * the class given at construction; DrawerController.populateMenu asks it for each item's checked
 * state.
 */
package h.a.a.a.b.a.navigation;

import android.app.Activity;

import h.a.a.a.b.a.navigation.action.ActivityNavigationItem;

public class ActivityClassFilter implements DrawerController.ItemFilter {
    private Class<? extends Activity> activityClass;

    /**
     * Create an ActivityClassFilter that marks items that launch the specified activity as checked
     */
    public ActivityClassFilter(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }


    @Override
    public boolean isChecked(NavigationItem item) {
        if (!(item instanceof ActivityNavigationItem)) return false;
        for (Class<?> clazz : ((ActivityNavigationItem) item).getActivities()) {
            // Matching uses exact class equality, so a subclass of the given activity does not
            // count.
            if (clazz.equals(activityClass)) return true;
        }
        return false;
    }
}
