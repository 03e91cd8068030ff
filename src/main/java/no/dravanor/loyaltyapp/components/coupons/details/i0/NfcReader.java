/*
 * Wraps the device NFC adapter for one activity. Tag intents are routed back to that activity
 * while it is in the foreground, and the first record of a tag's message is decoded as UTF-8 text
 * for a callback. Every public method returns at once when the reader is built with enabled false.
 * Android requires foreground dispatch to be enabled only while the activity is resumed and
 * disabled before it pauses. handleNfcIntent then processes the intents that this dispatch
 * delivers.
 */
package no.dravanor.loyaltyapp.components.coupons.details.i0;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

public final class NfcReader {

  private final Activity activity;
  private final NfcAdapter adapter;
  private final PendingIntent pendingIntent;
  private final boolean enabled;

  public NfcReader(Activity activity, boolean enabled) {
    this.activity = activity;
    this.enabled = enabled;
    adapter =
        NfcAdapter.getDefaultAdapter(this.activity.getApplicationContext());
    // Relaunches the same activity class as single-top, so a tag found while it is on top is
    // delivered to that instance rather than to a new one.
    pendingIntent =
        PendingIntent.getActivity(
            this.activity.getApplicationContext(),
            0,
            new Intent(
                this.activity.getApplicationContext(), this.activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            0);
  }

  public final void handleNfcIntent(Intent intent, NfcCallback callback) {
    if (!enabled) {
      return;
    }
    Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
    Ndef ndef = Ndef.get(tag);
    NdefMessage ndefMessage = ndef == null ? null : ndef.getCachedNdefMessage();
    // A tag without NDEF support, or one with no cached message, is reported as empty.
    if (ndefMessage == null) {
      callback.onEmptyTag();
      return;
    }
    // Only the first record is read, and its raw payload bytes are decoded as UTF-8.
    NdefRecord record = ndefMessage.getRecords()[0];
    byte[] readBuf = record.getPayload();
    String text = new String(readBuf, kotlin.text.Charsets.UTF_8);
    callback.onTagRead(text);
  }

  public final void enableForegroundDispatch() {
    if (!enabled) {
      return;
    }
    // Null filters and tech lists mean every discovered tag is sent to this activity.
    adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
  }

  public final void disableForegroundDispatch() {
    if (!enabled) {
      return;
    }
    // Any exception from disabling is printed and swallowed, so callers never see a failure here.
    try {
      adapter.disableForegroundDispatch(activity);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
