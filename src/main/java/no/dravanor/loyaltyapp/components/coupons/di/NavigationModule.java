/*
 * Creates a DrawerDelegate for an activity by asking the CouponConfig for its delegate factory and
 * calling createDelegate with that activity.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import androidx.appcompat.app.AppCompatActivity;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public class NavigationModule {

    /**
     * Package-private, so only code in this package, such as NavigatorFactory, can call it.
     */
    DrawerDelegate createNavigator(AppCompatActivity activity, CouponConfig component) {
        return component.mainNavigationActivityDelegateFactory().createDelegate(activity);
    }

}
