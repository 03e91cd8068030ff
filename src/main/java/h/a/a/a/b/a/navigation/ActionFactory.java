/*
 * Starts ActionBuilder chains with the activity classes already set; newActionWithFlags also
 * stores the given value, which build later passes to the item as its request code.
 */
package h.a.a.a.b.a.navigation;

import android.app.Activity;

public class ActionFactory {

    public ActionBuilder newAction(Class<? extends Activity>... activities) {
        ActionBuilder builder = new ActionBuilder();
        builder.setActivities(activities);
        return builder;
    }

    public ActionBuilder newActionWithFlags(int flags, Class<? extends Activity>... activities) {
        ActionBuilder builder = new ActionBuilder();
        builder.setActivities(activities);
        builder.setFlags(flags);
        return builder;
    }
}
