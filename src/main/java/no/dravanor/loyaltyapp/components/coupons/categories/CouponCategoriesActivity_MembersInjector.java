/*
 * Fills the activity's three injectable fields from Dagger providers when injectMembers is called.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public final class CouponCategoriesActivity_MembersInjector implements MembersInjector<CouponCategoriesActivity> {
    private final Provider<DrawerDelegate> tabsPresenterProvider;
    private final Provider<CouponConfig> settingsProvider;
    private final Provider<ThrowableMessageProvider> trackerProvider;

    public CouponCategoriesActivity_MembersInjector(Provider<DrawerDelegate> tabsPresenterProvider, Provider<CouponConfig> settingsProvider, Provider<ThrowableMessageProvider> trackerProvider) {
        this.tabsPresenterProvider = tabsPresenterProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static factory with the same effect as calling the constructor.
     */
    public static MembersInjector<CouponCategoriesActivity> create(Provider<DrawerDelegate> tabsPresenter,
                                                                   Provider<CouponConfig> settings, Provider<ThrowableMessageProvider> tracker) {
        return new CouponCategoriesActivity_MembersInjector(tabsPresenter, settings, tracker);
    }

    @Override
    public void injectMembers(CouponCategoriesActivity instance) {
        // Fails at once with a clear message on a null instance, before touching any field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get on each provider at every injection, so the providers' scoping decides whether
        // instances are shared. The fields are written directly, which is why the activity keeps
        // them package-private.
        instance.tabsPresenter = tabsPresenterProvider.get();
        instance.settings = settingsProvider.get();
        instance.tracker = trackerProvider.get();
    }
}
