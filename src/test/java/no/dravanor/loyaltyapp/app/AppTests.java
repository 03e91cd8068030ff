package no.dravanor.loyaltyapp.app;

import android.view.View;
import android.view.ViewGroup;

import standin.server.StandinServer;

/** What the App tests share: the stand-in server and finding views. */
final class AppTests {
    private AppTests() {
    }

    static StandinServer startServer() throws Exception {
        StandinServer server = new StandinServer();
        server.start();
        return server;
    }

    /** The first view of the type under the view, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
