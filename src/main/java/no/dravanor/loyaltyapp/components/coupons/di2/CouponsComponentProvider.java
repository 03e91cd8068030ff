/*
 * Keeps one CouponsComponent in a static field, building it from a new CouponsModule on the first
 * call.
 */
package no.dravanor.loyaltyapp.components.coupons.di2;

import android.app.Application;

import no.dravanor.loyaltyapp.components.coupons.di.component.CouponsComponent;
import no.dravanor.loyaltyapp.components.coupons.di.component.CouponsComponentImpl;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule;

/**
 * Lazily creates and holds the single coupons component of the application.
 */
public class CouponsComponentProvider {

    private static CouponsComponent instance;

    public static CouponsComponent getCouponsComponent(Application application) {
        // Only the first call's application is used; later calls return the stored component
        // whatever application they pass.
        if (instance == null) {
            instance = CouponsComponentImpl.builder()
                    .setModule(new CouponsModule(application))
                    .build();
        }
        return instance;
    }

}
