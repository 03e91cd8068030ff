/*
 * Click listener that resumes the barcode camera, slides the QR panel into view and starts
 * continuous decoding. It relies on captureHelper, which is set only in the NFC layout.
 */
package no.dravanor.loyaltyapp.components.coupons.details.i0;

import android.view.View;

final class ResumeScanClickListener implements View.OnClickListener {
  private final ScanningFragment fragment;

  private ResumeScanClickListener(ScanningFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ScanningFragment fragment) {
    return new ResumeScanClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.barcodeView.resume();
    fragment.captureHelper.show();
    fragment.startScanning();
  }
}
