/*
 * A WebViewActivity fixed to one page: it injects itself, then supplies the URL, the screen name
 * and no extra headers.
 */
package no.dravanor.loyaltyapp.app;

import android.os.Bundle;

import java.util.Map;

import app.webview.WebViewActivity;
import no.dravanor.loyaltyapp.southbay.R;

/**
 * The home web page, at the URL the settings give.
 */
public class HomeWebActivity extends WebViewActivity {
    AppServices appServices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so appServices is set when the base class's
        // onCreate runs; getApplication must be an App or the cast fails.
        HomeWebActivityInjector.create(((App) getApplication()).getAppComponent()::getAppSettings).injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUrl() {
        // The URL comes from a string resource, not from the injected settings.
        return getString(R.string.home_website_url);
    }

    @Override
    public String getScreenName() {
        return "home";
    }

    @Override
    public Map<String, String> getExtraHeaders() {
        return null;
    }
}
