/*
 * Declares a single callback that receives an Android Intent to process.
 */
package no.dravanor.loyaltyapp.components.app_linking.api;

import android.content.Intent;

public interface IntentHandler {

    void handle(Intent intent);

}
