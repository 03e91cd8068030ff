/*
 * Opens RegistrationActivity for a result from the given activity. An MsisdnInput uses
 * createMsisdnIntent, and a phone string uses createEmailIntent.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;

public class RegistrationNavigator implements RegistrationNavigator2
{

	private final Activity activity;
	
	public RegistrationNavigator(final Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void openRegistrationForSession(MsisdnInput msisdnInput)
	{
		Intent intent = RegistrationActivity.createMsisdnIntent(activity, msisdnInput);
		// Both entry points use request code 1, so the result handler cannot tell them apart by
		// request code alone.
		activity.startActivityForResult(intent, 1);
	}

	@Override
	public void openRegistrationForPhone(String phone) 
	{
		Intent intent = RegistrationActivity.createEmailIntent(activity, phone);
		activity.startActivityForResult(intent, 1);
	}

}
