/*
 * Contract for drawer entries: a label to show, flags used for filtering, and a navigate action;
 * NavigationKey names a navigation's source.
 */
package h.a.a.a.b.a.navigation;

import android.content.Context;

public interface NavigationItem {
    MenuLabel getLabel();

    int getFlags();

    void navigate(Context context);

    public enum NavigationKey {
        MAIN_NAVIGATION("main_navigation");

        private final String name;

        NavigationKey(String s) {
            this.name = s;
        }

        public String getName() {
            return name;
        }
    }
}
