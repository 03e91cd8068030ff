/*
 * Keeps one lazily built component in a static field; only the first call's context is used, and
 * later calls return that same instance.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

public class PushComponentHolder {

    private static PushComponent component;

    public static PushComponent getComponent(Context context) {
        if(component == null) {
            component = DaggerPusherComponent.builder()
                    .setPusherDependencies(new PusherModule(context))
                    .build();
        }
        return component;
    }

}
