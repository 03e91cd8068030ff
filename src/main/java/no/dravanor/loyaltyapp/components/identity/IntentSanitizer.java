/*
 * Stateless singleton transformer that passes each intent to FormConfig.sanitizeIntent and returns
 * the same Intent object it received.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Intent;

final class IntentSanitizer implements IntentTransformer
{

	private final static IntentSanitizer INSTANCE = new IntentSanitizer();
	
	public static IntentTransformer getInstance()
	{
		return INSTANCE;
	}
	
	private IntentSanitizer()
	{
	}
	
	@Override
	public Intent transform(Intent intent) 
	{
		FormConfig.sanitizeIntent(intent);
		return intent;
	}
}
