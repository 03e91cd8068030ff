/*
 * Gives access to the AnalyticsConfig through one getter.
 */
package shared.core.base.components.analytics;

/**
 * Implemented by the application, which owns the analytics settings.
 */
public interface AnalyticsConfigProvider {
    AnalyticsConfig getAnalyticsConfig();
}
