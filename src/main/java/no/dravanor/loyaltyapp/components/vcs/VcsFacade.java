package no.dravanor.loyaltyapp.components.vcs;

import android.app.Application;

import no.dravanor.loyaltyapp.components.vcs.di.VcsComponentFactory;
import no.dravanor.loyaltyapp.components.vcs.di.component.VcsComponent;

/**
 * Static entry point for the update check, so host code needs no component of its own.
 */
public class VcsFacade {

  private static VcsComponent component;

  /**
   * Must run before shouldCheckUpdate, typically from Application.onCreate. Calling it again
   * replaces the stored component.
   */
  public static void initialize(Application application) {
    component = VcsComponentFactory.create(application);
  }

  /**
   * Tells whether the application should check for an update now.
   * Call this in your main view activity like
   * <p>
   * if(VcsFacade.shouldCheckUpdate()){
   * Intent toVcs = new Intent(getContext(), VcsActivity.class);
   * startActivity(toVcs);
   * }
   *
   * @return true - if your application should check for update immediately
   */
  public static boolean shouldCheckUpdate() {
    // Fails fast with an explanatory message if initialize was never called.
    if (null == component) {
      throw new NullPointerException("Please initialize VCS in App.java onCreate() with Vcs.initialize(app) if you want to use this!");
    }
    return component.updateCheckScheduler().shouldCheckForUpdate();
  }
}
