/*
 * Clickable row with key "interests" that posts an InterestsEvent on the default EventBus whenever
 * its bound view is clicked.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class InterestsItem implements ClickTarget {

  public InterestsItem() {
  }

  @Override
  public void bindClick(final View view) {
    view.setOnClickListener(this);
  }

  @Override
  public void onClick(final View view) {
    EventBus.getDefault().post(new InterestsEvent());
  }

  @Override
  public String getKey() {
    return "interests";
  }
}
