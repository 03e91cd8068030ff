// Stand-in for michaelbel BottomSheet (not served by Maven Central): only the members the app calls.
package org.michaelbel.bottomsheet;

/** Told when a bottom sheet has been shown and when it is dismissed. */
public interface BottomSheetCallback {
    void onShown();

    void onDismissed();
}
