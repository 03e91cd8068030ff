/*
 * Displays terms HTML in a WebView. newInstance stores the raw HTML under one bundle key. onCreate
 * reads it from the arguments or from saved state and wraps it in a page whose style loads an
 * asset font. onCreateView loads that page, and the OK button pops the activity's fragment back
 * stack.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public class TermsAndConditionsFragment extends Fragment {
    private String terms;
    private WebView webView;
    private Button okButton;

    public static TermsAndConditionsFragment newInstance(String terms) {
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("no.dravanor.loyaltyapp.terms_and_conditions_html", terms);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TermsAndConditionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments. Both use the same key, which
        // onSaveInstanceState writes.
        Bundle bundle = savedInstanceState == null ? this.getArguments() : savedInstanceState;
        this.terms = bundle.getString("no.dravanor.loyaltyapp.terms_and_conditions_html");
        // The font file name comes from a string resource and is resolved under the app's
        // android_asset folder, with justified medium-size body text.
        String css = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/" + this.getString(StringRes.font_path) + "\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>";
        this.terms = css + this.terms + "</body></html>";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutRes.fragment_profile_terms_and_conditions_html, container, false);

        webView = (WebView) v.findViewById(ViewIds.terms_and_conditions_text);
        okButton = (Button) v.findViewById(ViewIds.terms_and_conditions_ok);

        // popBackStackImmediate leaves only when this fragment was added to the back stack.
        okButton.setOnClickListener(view -> getActivity().getFragmentManager().popBackStackImmediate());

        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadDataWithBaseURL("", terms, "text/html", "utf-8", "");


        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves terms as it is after the wrapping done in onCreate.
        outState.putString("no.dravanor.loyaltyapp.terms_and_conditions_html", this.terms);
    }
}
