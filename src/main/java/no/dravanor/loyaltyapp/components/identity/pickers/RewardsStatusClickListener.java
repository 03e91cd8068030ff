package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

/**
 * A click target for Rewards status button.
 */
public class RewardsStatusClickListener implements ClickTarget {

    @Override
    public void bindClick(View button) {
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // publish event that someone clicked Rewards status button.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RewardsStatusEvent());
    }

    @Override
    public String getKey() {
        // This key is constant, so every instance reports the same key.
        return "rewards_status";
    }

    public class RewardsStatusEvent {
    }
}
