package shared.core.base.components.analytics;

/**
 * The analytics settings that the application hands its components.
 */
public interface AnalyticsConfig {
}
