/*
 * Clickable row with key "geofencing" that posts a GeofencingEvent on the default EventBus
 * whenever its bound view is clicked.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class GeofencingItem implements ClickTarget {

  @Override
  public void bindClick(final View view) {
    view.setOnClickListener(this);
  }

  @Override
  public void onClick(final View view) {
    EventBus.getDefault().post(new GeofencingEvent());
  }

  @Override
  public String getKey() {
    return "geofencing";
  }

  /**
   * Inner non-static class, so each event holds the item that posted it.
   */
  public class GeofencingEvent {
  }
}
