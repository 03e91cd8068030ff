/*
 * Stores the Application in a static field that lasts as long as the process.
 */
package shared.core.base.components.common.util;

import android.app.Application;

/**
 * Keeps the application, so code without a context of its own can reach its resources.
 */
public final class AppResources {
    private static Application application;

    private AppResources() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * init must have run first; before that the field is null and this call throws
     * NullPointerException.
     */
    public static String getString(int id) {
        return application.getString(id);
    }
}
