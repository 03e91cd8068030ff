package no.dravanor.loyaltyapp.components.vcs;

import app.ui.base.MvpView;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;

/**
 * Screen contract: the presenter shows loading, then one outcome; optional and forced updates get
 * their VersionDataRRO, and the update message gets a url.
 */
public interface VcsView extends MvpView {

  void showUpdateMessage(String url);

  void showOptionalUpdate(VersionDataRRO versionData);

  void showForcedUpdate(VersionDataRRO versionData);

  void showLoading();

  void showPostponed();

  void showNoUpdate();
}
