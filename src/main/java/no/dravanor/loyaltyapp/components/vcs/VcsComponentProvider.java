/*
 * Gives access to a Vcs object; UpdateCheckScheduler reads its check interval from a Vcs.
 */
package no.dravanor.loyaltyapp.components.vcs;

public interface VcsComponentProvider {

  Vcs getComponent();
}
