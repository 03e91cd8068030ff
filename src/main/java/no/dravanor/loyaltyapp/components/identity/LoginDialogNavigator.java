/*
 * Authenticator that answers a login request by showing LoginRequiredDialog, which carries the
 * intent to run after login.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

public class LoginDialogNavigator implements ActivityAuthenticator 
{
	private final Activity activity;
	private Intent pendingIntent;
	
	public LoginDialogNavigator(final Activity activity)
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
		LoginRequiredDialog.newInstance(pendingIntent).showDialog(activity);
		// The pending intent is cleared after use, so a second start without a new
		// setPendingIntent shows the dialog with a null intent.
		setPendingIntent(null);
	}
}
