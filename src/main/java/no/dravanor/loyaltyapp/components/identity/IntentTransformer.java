/*
 * Contract for one step that takes an Intent and returns an Intent.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Intent;

public interface IntentTransformer {

    Intent transform(Intent original);
}
