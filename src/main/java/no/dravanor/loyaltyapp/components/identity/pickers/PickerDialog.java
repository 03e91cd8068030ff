/*
 * Dialog that reports picked values; setListener(null) detaches the receiver.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

public interface PickerDialog<Value> {
  void setListener(ValueListener<Value> listener);
}
