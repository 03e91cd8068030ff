package no.dravanor.loyaltyapp.components.rewards.injection.module;

/**
 * Module of the screen graph's tools; it holds no state.
 */
public final class ToolsModule {
}
