/*
 * Sets the JVM default locale and the application's resource configuration to one given locale.
 */
package app.resources;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Provides some utilities for updating the default app locale.
 */
public final class LocaleUtils {

  public static void setAppLocale(Application context, Locale locale) {
    Locale.setDefault(locale);
    updateResourcesLocale(context.getResources(), locale);
  }

  private static void updateResourcesLocale(Resources resources, Locale locale) {
    Configuration configuration = resources.getConfiguration();
    // From API level N (24) on, the locale goes in as a one-entry list; older levels set the
    // single locale field instead.
    if (isLocaleListSupported()) {
      configuration.setLocales(new LocaleList(locale));
    } else {
      configuration.locale = locale;
    }
    // Writes the change back to the same Resources object, keeping its current display metrics.
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }

  private static boolean isLocaleListSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }
}
