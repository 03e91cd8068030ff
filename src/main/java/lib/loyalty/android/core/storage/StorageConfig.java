package lib.loyalty.android.core.storage;

import shared.core.base.components.analytics.AnalyticsConfig;

/**
 * The storage settings of the application, which also serve as its analytics settings.
 */
public interface StorageConfig extends AnalyticsConfig {
}
