/*
 * Click listener that pauses the fragment's barcode camera and hides its sliding QR panel, without
 * reporting a cancel. It is used only in the NFC layout, the only layout where captureHelper is
 * set.
 */
package no.dravanor.loyaltyapp.components.coupons.details.i0;

import android.view.View;

final class PauseScanClickListener implements View.OnClickListener {
  private final ScanningFragment fragment;

  private PauseScanClickListener(ScanningFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ScanningFragment fragment) {
    return new PauseScanClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.barcodeView.pause();
    fragment.captureHelper.hide();
  }
}
