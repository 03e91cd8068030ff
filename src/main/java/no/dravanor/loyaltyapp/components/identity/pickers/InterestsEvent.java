/*
 * Empty marker event that InterestsItem posts on the EventBus.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

public class InterestsEvent {
  public InterestsEvent() {
  }
}
