/*
 * Full-screen activity that shows a URI passed in its intent inside the layout's WebViewFragment,
 * and reloads when a new intent arrives. createIntent stores the URI under the uri extra; onCreate
 * and onNewIntent both read it back, and an intent without it closes the activity.
 */
package no.dravanor.loyaltyapp.components.coupons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.core.web.WebViewFragment;

import app.webview.LayoutIds;
import app.webview.ViewIds;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class WebActivateActivity extends AppCompatActivity {

    private WebViewFragment webFragment;

    public WebActivateActivity() {
    }

    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, WebActivateActivity.class);
        intent.putExtra("uri", uri);
        return intent;
    }

    private void loadUriFromIntent() {
        // Without the uri extra there is nothing to show, so the activity finishes.
        if (this.getIntent().hasExtra("uri"))
            webFragment.loadUrl((Uri) this.getIntent().getParcelableExtra("uri"));
        else
            this.finish();
    }

    private void configureWindow() {
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so its view inflation hooks apply to this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView because window features must be requested
        // before content is added.
        this.configureWindow();
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_web);
        // Uses the framework FragmentManager because WebViewFragment extends android.app.Fragment;
        // the fragment comes from the inflated layout.
        this.webFragment = (WebViewFragment) this.getFragmentManager().findFragmentById(ViewIds.activity_web_webview_fragment);
        loadUriFromIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, then reloads the fragment with its URI.
        setIntent(intent);
        loadUriFromIntent();
    }
}
