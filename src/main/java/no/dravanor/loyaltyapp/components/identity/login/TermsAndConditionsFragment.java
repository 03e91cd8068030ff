/*
 * Shows the terms in a WebView loaded from the URL held in the terms string resource. The fragment
 * instance is retained across configuration changes.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

/**
 * Terms and Conditions Presentation
 */

public class TermsAndConditionsFragment extends Fragment {

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Keeps this fragment instance when the activity is recreated, so only the view is rebuilt.
      setRetainInstance(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(LayoutRes.fragment_terms_and_conditions, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      WebView browser = (WebView) view.findViewById(ViewIds.browser);
      // The view is rebuilt after each configuration change, so the page is loaded again each time
      // this runs.
      browser.loadUrl(getString(StringRes.terms_and_conditions_url));
   }
}
