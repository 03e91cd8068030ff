/*
 * Matches a link against one configured path and, on a match, produces an action that starts a
 * given activity. resolve reduces the Uri to at most its first two path segments, compares the
 * result with the stored path, and builds a one-intent task stack wrapped in a Runnable. When the
 * path does not match, it returns null and builds no intent.
 */
package no.dravanor.loyaltyapp.components.app_linking.resolver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.TaskStackBuilder;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;

/**
 * Calculates activity deeplink and resolves it if applies.
 */
public class ActivityLinkResolver implements LinkActionResolver {

    private final String path;
    private final Class<? extends Activity> activityClass;
    private final Context context;

    public ActivityLinkResolver(String path, Class<? extends Activity> activityClass, Context context) {
        this.path = path;
        this.activityClass = activityClass;
        this.context = context;
    }

    /**
     * Only the first two segments count. For example, /offers/123/details yields "offers/123",
     * /offers yields "offers", and a Uri with no path segments yields null.
     */
    private String extractPath(Uri url) {
        if (url.getPathSegments().size() == 1) {
            return url.getPathSegments().get(0);
        } else if (url.getPathSegments().size() >= 2) {
            return url.getPathSegments().get(0) + "/" + url.getPathSegments().get(1);
        }

        return null;
    }

    @Override
    public Runnable resolve(Uri url) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        String path = extractPath(url);

        // Calling equals on the stored path means a null extracted path fails the match instead of
        // throwing.
        if (this.path.equals(path)) {
            Intent intent = new Intent(context, activityClass);

            new AppLinkParser(url).addParamsToIntent(intent);

            taskStackBuilder.addNextIntent(intent);

            // Nothing starts yet; the activity launches only when the caller runs the returned
            // Runnable.
            return TaskStackStarterRunnable.create(taskStackBuilder);
        }

        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ActivityLinkResolver.class != o.getClass()) return false;

        ActivityLinkResolver that = (ActivityLinkResolver) o;

        // equals and hashCode use the same three fields, so equal resolvers hash alike; all three
        // fields must be non-null, or both methods throw NullPointerException.
        return path.equals(that.path) && activityClass.equals(that.activityClass) && context.equals(that.context);
    }

    @Override
    public int hashCode() {
        int result = path.hashCode();
        result = 31 * result + activityClass.hashCode();
        result = 31 * result + context.hashCode();
        return result;
    }
}
