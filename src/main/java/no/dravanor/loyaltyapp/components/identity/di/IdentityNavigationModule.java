/*
 * Builds the DrawerDelegate for an activity by asking the analytics object held in FormConfig to
 * create one for that activity.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import androidx.appcompat.app.AppCompatActivity;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

public class IdentityNavigationModule {
    DrawerDelegate provideNavigator(AppCompatActivity activity, FormConfig formConfig) {
        return formConfig.getAnalytics().createDelegate(activity);
    }
}
