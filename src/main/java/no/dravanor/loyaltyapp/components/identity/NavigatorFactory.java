/*
 * Factory interface that creates a RegistrationNavigator2 for a given Activity.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

public interface NavigatorFactory {

    RegistrationNavigator2 createNavigator(Activity activity);
}
