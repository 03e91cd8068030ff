/*
 * Supplies a DrawerDelegate built for an AppCompatActivity by pulling the activity and the
 * CouponConfig from their providers and passing both to NavigationModule.createNavigator. An
 * activity must be available from its provider whenever get() is called.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import androidx.appcompat.app.AppCompatActivity;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public final class NavigatorFactory implements Factory<DrawerDelegate> {
    private final NavigationModule module;

    /**
     * Resolved on every get(), so the delegate is built for whichever activity the provider
     * returns at that moment.
     */
    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<CouponConfig> componentProvider;

    public NavigatorFactory(NavigationModule module,
                             Provider<AppCompatActivity> activityProvider, Provider<CouponConfig> componentProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.componentProvider = componentProvider;
    }

    public static Factory<DrawerDelegate> create(NavigationModule module,
                                                  Provider<AppCompatActivity> activityProvider, Provider<CouponConfig> componentProvider) {
        return new NavigatorFactory(module, activityProvider, componentProvider);
    }

    @Override
    public DrawerDelegate get() {
        // The activity is fetched before the config. Whether two calls share a delegate depends on
        // the config's delegate factory.
        return Preconditions.checkNotNull(module.createNavigator(activityProvider.get(), componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
