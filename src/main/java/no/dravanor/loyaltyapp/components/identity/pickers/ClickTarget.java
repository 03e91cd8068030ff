/*
 * Row that hooks a view's clicks to itself and is identified by a string key.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

public interface ClickTarget extends View.OnClickListener {
  void bindClick(View view);

  String getKey();
}
