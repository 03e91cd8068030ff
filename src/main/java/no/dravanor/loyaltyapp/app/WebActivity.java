/*
 * Shows the customer website in the shared web view screen, with a URL from a string resource and
 * a fixed screen name, and reports each open to AppServices.
 */
package no.dravanor.loyaltyapp.app;

import android.os.Bundle;

import java.util.Map;

import app.webview.WebViewActivity;
import no.dravanor.loyaltyapp.southbay.R;

/**
 * The customer website, at the URL the settings give; each open is tracked.
 */
public class WebActivity extends WebViewActivity {
    AppServices appServices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and before the tracking call below, which
        // reads appServices.
        WebActivityMembersInjector.create(((App) getApplication()).getAppComponent()::getAppSettings).injectMembers(this);
        super.onCreate(savedInstanceState);
        // Null state means a fresh open, so a rotation or restore is not counted again.
        if (savedInstanceState == null) {
            appServices.trackCustomerWebsiteOpen();
        }
    }

    @Override
    public String getUrl() {
        return getString(R.string.customer_website_url);
    }

    @Override
    public String getScreenName() {
        return "customer_website";
    }

    @Override
    public Map<String, String> getExtraHeaders() {
        return null;
    }
}
