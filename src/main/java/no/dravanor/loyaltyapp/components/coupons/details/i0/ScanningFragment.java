/*
 * Hosts a barcode scanner and, when NFC is enabled, an NFC screen with a sliding QR panel,
 * reporting scanned codes and cancels to its parent fragment. The NFC flag comes from the
 * arguments written by newInstance and picks both the layout in onCreateView and the click wiring
 * in onViewCreated. The camera is paused with the fragment and reopened on resume only if it was
 * open at pause time. The package-visible fields callback, barcodeView and captureHelper are
 * shared with the click listener classes, which drive pausing, resuming and cancelling.
 */
package no.dravanor.loyaltyapp.components.coupons.details.i0;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.zxing.ResultPoint;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.DrawableResources;
import no.dravanor.loyaltyapp.components.coupons.IdResources;
import no.dravanor.loyaltyapp.components.coupons.CouponLayouts;

public class ScanningFragment extends Fragment {

	/**
	 * Last code passed to the callback. A result equal to it is dropped, and pausing or resuming
	 * does not clear it, so rescanning the previous code after a restart reports nothing.
	 */
	private String lastResult = "";
	private Boolean nfcEnabled = false;
	ScanningCallbackListener callback;
	BarcodeView barcodeView;
	SlideUp captureHelper;
	private FrameLayout qrBackground;
	/**
	 * Set in onPause when the camera was open, so onResume reopens the camera only if it was
	 * running before the pause, not after the user paused it.
	 */
	private boolean resumeCameraOnResume = false;

	/**
	 * Stores the NFC flag in the fragment arguments, where the platform keeps it across
	 * re-creation, and onCreateView reads it back.
	 */
	public static ScanningFragment newInstance(Boolean nfcEnabled) {
		Bundle args = new Bundle();
		args.putBoolean("ARG_NFC_ENABLED", nfcEnabled);

		ScanningFragment fragment = new ScanningFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Runs from both onAttach and onViewCreated. It throws unless the parent fragment implements
	 * ScanningCallbackListener, so this fragment must be nested as a child fragment.
	 */
	private void attachCallback() {
		Fragment parent = getParentFragment();
        if(parent instanceof ScanningCallbackListener){
            callback = (ScanningCallbackListener) parent;
        } else {
            throw new RuntimeException("The parent fragment must implement ScanningCallbackListener");
        }
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		attachCallback();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (resumeCameraOnResume && barcodeView != null) {
			// Cleared before resuming, so a second onResume without a pause in between does not
			// resume the camera again.
			resumeCameraOnResume = false;
			barcodeView.resume();
		}
	}

	@Override
	public void onPause() {
		if (barcodeView != null) {
			// Read before pause() so that it records whether the camera was open while running.
			resumeCameraOnResume = barcodeView.getCameraInstance() != null;
			barcodeView.pause();
		}
		super.onPause();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		Bundle arguments = getArguments();
        // Requires the arguments bundle written by newInstance.
        nfcEnabled = arguments.getBoolean("ARG_NFC_ENABLED");
        int layout;
        if(nfcEnabled){
            layout = CouponLayouts.fragment_scanning;
        } else {
            layout = CouponLayouts.fragment_scanning_qr_only;
        }
		return inflater.inflate(layout, container, false);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		attachCallback();
		barcodeView = (BarcodeView) view.findViewById(IdResources.rewardsBarcodeScanner);
		qrBackground = (FrameLayout) view.findViewById(IdResources.purchasedRewardQrScanBackground);
        final View listenerTarget;
        final View.OnClickListener listener;
        // In the NFC layout the QR panel starts hidden at the end side. The scan-cancel control
        // cancels, the QR cancel control pauses the camera and hides the panel, and the
        // scan-with-QR control opens the panel and starts decoding.
        if(nfcEnabled){
            final RelativeLayout contentContainer = (RelativeLayout) view.findViewById(IdResources.nfc_code_scanning);
            final SlideUpBuilder builder = new SlideUpBuilder(view.findViewById(IdResources.qr_code_scanning));
            builder.withStartState(SlideUp.State.HIDDEN);
            builder.withStartGravity(Gravity.END);
            builder.withGesturesEnabled(true);
            builder.withInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
            builder.withGesturesEnabled(false);
            captureHelper = builder.build();
            view.findViewById(IdResources.purchasedRewardScanCancel).setOnClickListener(CancelScanClickListener.create(this));
            view.findViewById(IdResources.purchasedRewardQrScanCancel).setOnClickListener(PauseScanClickListener.create(this));
            listenerTarget = view.findViewById(IdResources.purchasedRewardScanWithQrCode);
            listener = ResumeScanClickListener.create(this);
        } else {
            // Without NFC there is no panel and captureHelper stays null. The single cancel
            // control pauses the camera and cancels, and decoding starts only through
            // resumeScanning.
            listenerTarget = view.findViewById(IdResources.purchasedRewardQrScanCancel);
            listener = PauseAndCancelClickListener.create(this);
        }
        listenerTarget.setOnClickListener(listener);
	}

	/**
	 * Starts continuous decoding. Each result is checked against lastResult before it reaches the
	 * callback. This method is package-visible so ResumeScanClickListener can call it.
	 */
	final void startScanning() {
		barcodeView.decodeContinuous(new BarcodeCallback() {
			@Override
			public void barcodeResult(final BarcodeResult barcodeResult) {
				final String barcode = barcodeResult.getText();
				if (!lastResult.equals(barcode)) {
					lastResult = barcode;
					callback.onCodeScanned(barcode);
				}
			}

			@Override
			public void possibleResultPoints(final List<ResultPoint> list) { }
		});
	}

	/**
	 * Needs onViewCreated to have run and the fragment to be attached, since it uses qrBackground
	 * and getActivity.
	 */
	public void setRedBackground() {
		qrBackground.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableResources.bg_scanning_red));
	}

	/**
	 * Acts only in the QR-only layout. In the NFC layout, scanning restarts through the
	 * scan-with-QR control instead.
	 */
	public void resumeScanning() {
		if(!nfcEnabled) {
			barcodeView.resume();
			startScanning();
		}
	}

	/**
	 * Must be implemented by the parent fragment. onCodeScanned receives each newly decoded code,
	 * and onCancelScan receives a user cancel.
	 */
	public interface ScanningCallbackListener{

		void onCodeScanned(String result);

		void onCancelScan();
	}
}
