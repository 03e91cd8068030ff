package h.a.a.a.b.a.navigation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Interface to be implemented which constructs a drawer delegate instance for an Activity
 */
public interface DelegateFactory {
    /**
     * Returns the drawer delegate for the given activity.
     */
    DrawerDelegate createDelegate(AppCompatActivity activity);
}
