/*
 * Factory that creates a new RegistrationNavigator for each activity passed in.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

public class RegistrationNavigatorFactory implements NavigatorFactory 
{

	@Override
	public RegistrationNavigator2 createNavigator(Activity activity) 
	{
		return new RegistrationNavigator(activity);
	}

}
