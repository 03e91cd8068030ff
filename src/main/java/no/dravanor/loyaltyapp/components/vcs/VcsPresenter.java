/*
 * Runs an update check through VcsManager on an IO thread, receives the result on the Android main
 * thread, and picks a view state: no update, optional update or forced update. It stores the check
 * time and the forced-update flag in UpdateCheckScheduler, and these decide when the next check is
 * due. User choices are reported to UpdateTracker, which is flushed on pause and on detach.
 */
package no.dravanor.loyaltyapp.components.vcs;

import app.ui.base.SubscriptionPresenter;
import app.tracker.events.UpdateTracker;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VcsRRO;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;

/**
 * Update checker capable to check for mandatory or non-mandatory
 * update and to inform user about each.
 */
public class VcsPresenter extends SubscriptionPresenter<VcsView> {

  private final VcsManager vcsManager;
  private final UpdateCheckScheduler updateCheckScheduler;
  private final UpdateTracker analyticsTracker;

  public VcsPresenter(VcsManager vcsManager, UpdateCheckScheduler updateCheckScheduler, UpdateTracker analyticsTracker) {
    this.vcsManager = vcsManager;
    this.updateCheckScheduler = updateCheckScheduler;
    this.analyticsTracker = analyticsTracker;
  }

  final void onUpdateCheckFailed() {
    if (hasView()) {
      getView().showNoUpdate();
    }
  }

  final void handleUpdateResponse(VcsRRO vcsRRO) {
    if (!hasView()) {
      return;
    }

    // Saved before any branch, so a handled response restarts the interval; with no view attached
    // the method returns first, and the check stays due.
    updateCheckScheduler.saveLastCheckTime();

    if (isUpToDate(vcsRRO)) {
      updateCheckScheduler.setForcedUpdatePending(false);
      getView().showNoUpdate();
      return;
    }

    if ((vcsRRO.versionData.status.equals(VersionDataRRO.VERSION_STATUS_OPTIONAL)) && vcsRRO.versionData
        .activeUpdate) {
      updateCheckScheduler.setForcedUpdatePending(false);
      getView().showOptionalUpdate(vcsRRO.versionData);
      return;
    }

    if ((vcsRRO.versionData.status.equals(VersionDataRRO.VERSION_STATUS_FORCED)) && vcsRRO.versionData
        .activeUpdate) {
      // Only this branch sets the flag, so shouldCheckForUpdate returns true on each later call
      // until a handled response clears it.
      updateCheckScheduler.setForcedUpdatePending(true);
      getView().showForcedUpdate(vcsRRO.versionData);
      return;
    }

    // Reached when the update is active but its status is neither optional nor forced.
    getView().showNoUpdate();
  }

  /**
   * Example: isUpdateAvailable true, status optional and activeUpdate true give false, while a
   * null versionData, a none status or an inactive update give true.
   */
  private boolean isUpToDate(VcsRRO vcsRRO) {
    if (vcsRRO.isUpdateAvailable && (vcsRRO.versionData != null && !vcsRRO.versionData.status
        .equals(VersionDataRRO.VERSION_STATUS_NONE) && vcsRRO.versionData.activeUpdate)) {
      return false;
    }

    return true;
  }

  public void onForcedUpdateDeclined() {
    if (hasView()) {
      analyticsTracker.onForcedUpdateDeclined();
      getView().showPostponed();
    }
  }

  public void onUpdateSkipped() {
    if (hasView()) {
      analyticsTracker.onOptionalUpdatePostponed();
      getView().showNoUpdate();
    }
  }

  public void checkForUpdate() {
    if (hasView()) {
      getView().showLoading();
    }
    analyticsTracker.onUpdateOpen();
    // Both callbacks check hasView, so a result that arrives with no view attached does not change
    // the view.
    addSubscription(vcsManager.checkUpdate().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
        CheckUpdateSuccessAction.create(this), CheckUpdateErrorAction.create(this)));
  }

  public void handleOptionalUpdate(String url, boolean isForced) {
    if (hasView()) {
      if(isForced){
        analyticsTracker.onForcedUpdateClicked();
      } else {
        analyticsTracker.onOptionalUpdateClicked();
      }

      getView().showUpdateMessage(url);
    }
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    analyticsTracker.flush();
  }

  public void onPause() {
    analyticsTracker.flush();
  }
}
