package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import app.tracker.events.f_2;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

/**
 * Supplies the tracker that AppModule builds from FormConfig.
 */
public final class ProvideHttpClientFactory implements b_2<f_2> {
  private final AppModule module;

  private final f.a.a_2<FormConfig> identityConfig;

  public ProvideHttpClientFactory(AppModule module, f.a.a_2<FormConfig> identityConfig) {
    this.module = module;
    this.identityConfig = identityConfig;
  }

  @Override
  public f_2 get() {
    // The FormConfig is fetched at the moment of each call, so a tracker built later reflects the
    // config provider's current value.
    f_2 tracker = module.provideTracker(identityConfig.get());
    d_2.b(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }

  public static b_2<f_2> create(AppModule module,
      f.a.a_2<FormConfig> identityConfig) {
    return new ProvideHttpClientFactory(module, identityConfig);
  }
}
