/*
 * Shows the terms screen with a toolbar and reports its opening to the injected tracker. It then
 * applies the locale from the application's login extras.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import javax.inject.Inject;

import app.resources.LocaleUtils;
import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthProvider;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;

public class TermsAndConditionsActivity extends AppCompatActivity {
   @Inject
   AccountTracker presenter;

   protected void injectDependencies() {
      ComponentProvider.from(getApplication())
              .injectTermsAndConditionsActivity(this);
   }

   @Override
   protected void attachBaseContext(Context newBase) {
      super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injection must come first because onTermsOpen is called on the injected tracker later in
      // onCreate.
      injectDependencies();
      super.onCreate(savedInstanceState);
      setContentView(LayoutRes.activity_tos);
      Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
      setSupportActionBar(toolbar);
      presenter.onTermsOpen();
      // The application object must implement AuthProvider; any other application class fails this
      // cast.
      Locale locale = ((AuthProvider) getApplication()).getLoginExtras().getLocale();
      LocaleUtils.setAppLocale(getApplication(), locale);
   }
}
