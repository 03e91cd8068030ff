/*
 * Field contract: attach binds a view and FragmentManager, onPause releases them, getFieldName
 * names the field.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.FragmentManager;
import android.widget.EditText;

public interface PickerInput<V> {
  void attach(EditText editText, FragmentManager fm);

  void onPause();

  String getFieldName();
}
