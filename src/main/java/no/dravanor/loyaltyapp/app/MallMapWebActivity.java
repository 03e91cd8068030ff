/*
 * Shows the mall map in the shared web view screen, giving the base WebViewActivity the page URL
 * from a string resource, a fixed screen name and no extra headers.
 */
package no.dravanor.loyaltyapp.app;

import android.os.Bundle;

import java.util.Map;

import app.webview.WebViewActivity;
import no.dravanor.loyaltyapp.southbay.R;

/**
 * The mall map web page, at the URL the settings give.
 */
public class MallMapWebActivity extends WebViewActivity {
    AppServices appServices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Members are injected before super.onCreate, so they are set by the time the base class
        // runs.
        MallMapWebActivityInjector.create(((App) getApplication()).getAppComponent()::getAppSettings).injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUrl() {
        return getString(R.string.mall_map_website_url);
    }

    @Override
    public String getScreenName() {
        return "mall_map";
    }

    @Override
    public Map<String, String> getExtraHeaders() {
        return null;
    }
}
