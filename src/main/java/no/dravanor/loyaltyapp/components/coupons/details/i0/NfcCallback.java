/*
 * Receives the result of reading an NFC tag: either its decoded text, or notice that it held no
 * message.
 */
package no.dravanor.loyaltyapp.components.coupons.details.i0;

public interface NfcCallback {
  void onTagRead(String text);

  void onEmptyTag();
}
