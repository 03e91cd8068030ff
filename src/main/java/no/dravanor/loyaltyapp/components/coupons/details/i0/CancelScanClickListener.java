/*
 * Click listener that reports a cancel to the scanning fragment's callback. The callback is read
 * from the fragment at click time.
 */
package no.dravanor.loyaltyapp.components.coupons.details.i0;

import android.view.View;

final class CancelScanClickListener implements View.OnClickListener {
  private final ScanningFragment fragment;

  private CancelScanClickListener(ScanningFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ScanningFragment fragment) {
    return new CancelScanClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.callback.onCancelScan();
  }
}
