/*
 * Click listener that pauses the fragment's barcode camera and then reports a cancel to its
 * callback. ScanningFragment attaches it to the cancel control of the QR-only layout.
 */
package no.dravanor.loyaltyapp.components.coupons.details.i0;

import android.view.View;

final class PauseAndCancelClickListener implements View.OnClickListener {
  private final ScanningFragment fragment;

  private PauseAndCancelClickListener(ScanningFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ScanningFragment fragment) {
    return new PauseAndCancelClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.barcodeView.pause();
    fragment.callback.onCancelScan();
  }
}
