/*
 * Keeps one RewardsComponent in a static field and builds it on the first getComponent call from
 * an AppModule wrapped around the given Application. Later calls return that same component; their
 * argument is still null-checked but otherwise ignored.
 */
package no.dravanor.loyaltyapp.components.rewards.injection2;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.rewards.injection.DaggerRewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.injection.RewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.injection.module.AppModule;

/**
 * Component holder.
 */
public final class RewardsComponentHolder {
    private static RewardsComponent component;

    public static final RewardsComponentHolder INSTANCE = new RewardsComponentHolder();

    private RewardsComponentHolder() {
    }

    /**
     * Obtain global instance of {@link RewardsComponent}.
     *
     * @param application application instance
     * @return global instance of {@link RewardsComponent}.
     */
    public final RewardsComponent getComponent(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        // Only the application given on the first call reaches AppModule; later ones do not change
        // the component.
        if (component == null) {
            component = DaggerRewardsComponent.builder()
                    .setModule(new AppModule(application))
                    .build();
        }
        RewardsComponent localComponent = component;
        if (localComponent != null) {
            return localComponent;
        } else {
            // throwNpe already throws a NullPointerException; the throw after it is there because
            // Java needs this branch to end in a return or a throw.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
