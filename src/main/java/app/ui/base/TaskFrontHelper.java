/*
 * Remembers whether any new intent set one flag bit and, when asked, moves the activity's task to
 * the front through ActivityManager.
 */
package app.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;

public final class TaskFrontHelper {
    private Activity activity;
    private boolean reorderRequested = false;

    public TaskFrontHelper(Activity activity) {
        this.activity = activity;
    }

    public void bringTaskToFront() {
        // Does nothing below API 19, when the activity is its task's root, or when no such intent
        // has arrived.
        if (Build.VERSION.SDK_INT < 19 || this.activity.isTaskRoot() || !this.reorderRequested) {
            return;
        }
        ((ActivityManager) this.activity.getSystemService("activity")).moveTaskToFront(this.activity.getTaskId(), 2);
    }

    public void handleIntentFlags(Intent intent) {
        if ((intent.getFlags() & 131072) > 0) {
            this.reorderRequested = true;
        }
    }
}
