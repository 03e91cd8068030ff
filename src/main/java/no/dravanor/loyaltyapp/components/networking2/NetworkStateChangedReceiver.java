/*
 * Turns every broadcast it receives into an EmptyPlaceholder on the default EventBus, which makes
 * each registered ConnectivityChecker check again and publish the result. The intent's contents
 * are ignored.
 */
package no.dravanor.loyaltyapp.components.networking2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.networking2.placeholder.EmptyPlaceholder;

public class NetworkStateChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new EmptyPlaceholder());
    }
}
