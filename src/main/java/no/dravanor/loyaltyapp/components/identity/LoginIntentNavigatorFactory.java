/*
 * Factory giving each activity its own new LoginIntentNavigator, so activities never share a
 * pending intent.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;

public class LoginIntentNavigatorFactory implements AuthenticationNavigatorFactory
{

	@Override
	public ActivityAuthenticator createAuthenticator(Activity activity) 
	{
		return new LoginIntentNavigator(activity);
	}

}
