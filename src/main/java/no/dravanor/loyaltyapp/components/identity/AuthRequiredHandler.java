/*
 * Drawer item-selection callback that requires a session before opening certain activity items.
 * When an ActivityNavigationItem with isCloseDrawer set is chosen and getSession returns null, the
 * item's intent is given to the authenticator as the intent to run after login, and login starts
 * instead. Every other case navigates at once.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import h.a.a.a.b.a.navigation.DrawerController.ItemSelectionCallback;
import h.a.a.a.b.a.navigation.NavigationItem;
import h.a.a.a.b.a.navigation.action.ActivityNavigationItem;

public class AuthRequiredHandler implements ItemSelectionCallback
{

	private Activity activity;
	private SessionProvider sessionProvider;
	private ActivityAuthenticator authenticator;

	public AuthRequiredHandler(Activity activity, SessionProvider sessionProvider, ActivityAuthenticator authenticator)
	{
		this.activity = activity;
		this.sessionProvider = sessionProvider;
		this.authenticator = authenticator;
	}

	@Override
	public void onItemSelected(NavigationItem item) 
	{
		// Only activity items with isCloseDrawer true are gated. Other items navigate whether or
		// not a session exists.
		if (item instanceof ActivityNavigationItem)
		{
			ActivityNavigationItem activityItem = (ActivityNavigationItem)item;
			if (activityItem.isCloseDrawer() && sessionProvider.getSession() == null)
			{
				// The pending intent must be set before start, because the navigators read it
				// during start and then clear it.
				authenticator.setPendingIntent(activityItem.createIntent(activity));
				authenticator.start();
				
				return;
			}
		}
		
		item.navigate(activity);
	}

}
