/*
 * Provides the pieces of an activity's navigation drawer. The three provide methods for the menu
 * source, selection callback and filter return the parts that provideActionNavigation joins into a
 * DrawerController. provideActionView then wraps that controller in a DrawerDelegate. The
 * ActivityAuthenticator from provideAuthenticationNavigator feeds provideAuthActionExecutor, so
 * item selections can require a signed-in session.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.components.identity.AuthRequiredHandler;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import h.a.a.a.b.a.navigation.ActivityClassFilter;
import h.a.a.a.b.a.navigation.DrawerController;
import h.a.a.a.b.a.navigation.DrawerDelegate;

public final class NavigationModule {
    /**
     * Builds an AuthRequiredHandler for this activity from the session source and the
     * activity-bound authenticator.
     */
    public final DrawerController.ItemSelectionCallback provideAuthActionExecutor(Activity activity, SessionProvider sessionProvider, ActivityAuthenticator authenticationNavigator) {
        return new AuthRequiredHandler(activity, sessionProvider, authenticationNavigator);
    }

    public final DrawerController.MenuItemSource provideActionListProvider(NavigationList navigationList) {
        // NavigationList itself serves as the menu item source, so the drawer reads its items
        // straight from that object.
        return navigationList;
    }

    public final DrawerController.ItemFilter provideActionSelector(Activity activity) {
        // The filter is keyed on the activity's runtime class, so a subclass yields a different
        // filter than its parent.
        return new ActivityClassFilter(activity.getClass());
    }

    public final ActivityAuthenticator provideAuthenticationNavigator(Activity activity, AuthenticationNavigatorFactory factory) {
        // The authenticator is created for this specific activity, so each activity gets its own
        // instance from the factory.
        return factory.createAuthenticator(activity);
    }

    public final DrawerController provideActionNavigation(DrawerController.MenuItemSource actionListProvider, DrawerController.ItemSelectionCallback actionExecutor, DrawerController.ItemFilter actionSelector) {
        return new DrawerController(actionListProvider, actionExecutor, actionSelector);
    }

    /**
     * This method needs an AppCompatActivity, while the other methods accept any Activity.
     */
    public final DrawerDelegate provideActionView(AppCompatActivity activity, DrawerController navigation) {
        DrawerDelegate.Builder builder = new DrawerDelegate.Builder(activity, navigation);
        // Syncing on create is turned off before build(); no other builder option is changed here.
        builder.setSyncOnCreate(false);
        return builder.build();
    }
}
