/*
 * Authenticator that goes straight to LoginActivity and passes along the intent to run after
 * login.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;

public class LoginIntentNavigator implements ActivityAuthenticator 
{

	private final Activity activity;
	private Intent pendingIntent;
	
	public LoginIntentNavigator(final Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void setPendingIntent(Intent intent) 
	{
		pendingIntent = intent;
	}

	@Override
	public void start() 
	{
		// The intent is built from the application context but started from the activity. The
		// pending intent is cleared afterwards, so each start uses it only once.
		Intent intent = LoginActivity.createIntent(activity.getApplicationContext(), pendingIntent);
		activity.startActivity(intent);
		setPendingIntent(null);
	}
}
