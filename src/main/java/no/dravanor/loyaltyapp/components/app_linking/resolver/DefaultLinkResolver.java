/*
 * Ignores the Uri and returns an action that starts the package's launch intent as a one-entry
 * task stack.
 */
package no.dravanor.loyaltyapp.components.app_linking.resolver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.TaskStackBuilder;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;

/**
 * Resolves any link to opening the app's launch activity.
 */
public class DefaultLinkResolver implements LinkActionResolver {

    private final Context context;

    public DefaultLinkResolver(Context context) {
        this.context = context;
    }

    @Override
    public Runnable resolve(Uri url) {
        Intent openIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(openIntent);

        // The stack is only prepared here; activities start when the caller invokes run() on the
        // returned Runnable.
        return TaskStackRunnable.create(taskStackBuilder);
    }
}
