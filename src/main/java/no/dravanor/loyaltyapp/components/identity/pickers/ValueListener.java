/*
 * Callback for a picked value, tagged with a field name so receivers can ignore other fields'
 * values.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

public interface ValueListener<Value> {
  void onValueSelected(Value value, String fieldName);
}
