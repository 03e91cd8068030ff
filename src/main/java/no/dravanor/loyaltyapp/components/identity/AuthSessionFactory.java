/*
 * Builds AuthToken views over an AuthManager, or null when nobody is logged in.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

public class AuthSessionFactory
{

	public synchronized static AuthToken createSession(final AuthManager authManager)
	{
		// Same test as isLoggedIn: if no refresh token is stored, the result is null.
		if(!authManager.isLoggedIn()) {
			return null;
		}
		// The token copies no values. Each getter reads the current stored value, so after logout
		// the getters return 0 or null.
		return new AuthToken() {

            @Override
			public int getPersonId()
			{
				return authManager.getPersonId();
			}

            @Override
			public MsisdnInput getMsisdnSession()
			{
				return authManager.getMsisdnSession();
			}

            @Override
			public int getMemberId()
			{
				return authManager.getMemberId();
			}

            @Override
			public String getAccessToken()
			{
				return authManager.getAccessToken();
			}
		};
	}
}
