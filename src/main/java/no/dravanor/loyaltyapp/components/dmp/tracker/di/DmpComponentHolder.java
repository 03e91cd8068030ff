/*
 * Keeps one process-wide DmpComponent in a static field: init builds it once from a context and
 * config, and getComponent hands it out afterwards, so init must run before any getComponent call.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di;

import android.content.Context;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.component.DaggerDmpComponent;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.component.DmpComponent;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule;

public class DmpComponentHolder {

    /**
     * Null until the first init call.
     */
    private static DmpComponent component;

    public static DmpComponent getComponent() throws IllegalStateException {
        // Reached when getComponent runs before init; the caller gets IllegalStateException
        // instead of a null component.
        if (component == null) {
            throw new IllegalStateException("Component was not initialized.");
        }
        return component;
    }

    public static DmpComponent init(Context context, DmpConfig config) {
        // Only the first call builds; later calls ignore their context and config and return the
        // existing component.
        if (component == null) {
            component = DaggerDmpComponent.builder()
                    .dmpModule(new DmpModule(context, config))
                    .build();
        }
        return component;
    }
}
