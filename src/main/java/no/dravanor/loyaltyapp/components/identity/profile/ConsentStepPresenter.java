/*
 * Drives the consent step screen. loadConsentStep starts an account sync and then picks the
 * consent form or the no-consent display. EventBus subscribers react to sync and refresh results
 * on the main thread. The presenter is on the bus only between attachView and detachView, so
 * results posted outside that window do not reach it. A successful sync is re-posted as a
 * MemberUserPair for other subscribers, and token-expired events go to the shared ProfileView's
 * loading display.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.tracker.events.AccountTracker;
import app.ui.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;

public class ConsentStepPresenter extends WeakViewPresenter<ConsentStepView> implements ConsentStepContract {

	private final ProfileView profileView;
	private final EventBus eventBus;
	private final AccountTracker accountTracker;
	private final ProfileSyncRequest accountLoader;
	private final SessionProvider sessionProvider;
	private final FormConfig formConfig;
	private final ProfileRefreshRequest metadataLoader;

	public ConsentStepPresenter(ProfileView profileView, EventBus eventBus, AccountTracker accountTracker, ProfileSyncRequest accountLoader, SessionProvider sessionProvider, FormConfig formConfig, ProfileRefreshRequest metadataLoader) {

		this.profileView = profileView;
		this.eventBus = eventBus;
		this.accountTracker = accountTracker;
		this.accountLoader = accountLoader;
		this.sessionProvider = sessionProvider;
		this.formConfig = formConfig;
		this.metadataLoader = metadataLoader;
	}

	@Override
	public void loadConsentStep() {

		// With no attached view nothing is started, so no sync or display change happens while the
		// screen is gone.
		if (!hasView()) {
			return;
		}

		getView().showProgress();
		accountLoader.sync();

		// The form is shown only when a session exists and the form config reports secure; any
		// other case, including a null session, falls to the no-consent display.
		if (sessionProvider.getSession() != null && formConfig.isSecure()) {
			getView().showConsentForm();
		}
		else {
			getView().showNoConsent();
		}

	}


	@Override
	public void attachView(ConsentStepView view) {

		super.attachView(view);

		// Registering after super.attachView means events delivered from here on already see the
		// attached view when they check hasView().
		eventBus.register(this);
		accountTracker.onProfileOpen();
	}


	@Override
	public void showLoadingState() {
		profileView.showLoading();
	}

	@Override
	public void clearConsentStep() {

	}

	@Override
	public void showConsentError() {
		getView().hideProgress();
	}

	@Override
	public void detachView(boolean isActive) {

		super.detachView(isActive);

		// This pairs with the register in attachView; EventBus refuses a second register of the
		// same subscriber, so the two calls must stay balanced.
		eventBus.unregister(this);
		accountTracker.flush();
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ProfileRefreshRequest.SuccessEvent metadataEvent) {
		profileView.showLoading();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ProfileRefreshRequest.ErrorEvent event) {

		if (hasView()) {
			getView().showError(event.error);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ProfileRefreshRequest.TokenExpiredEvent expired) {

		// On an expired token the shared ProfileView shows loading, and this screen, if still
		// attached, switches back to its content.
		profileView.showLoading();
		if (hasView()) {
			getView().showContent();
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ProfileSyncRequest.SyncErrorEvent message) {

		if (hasView()) {
			getView().showError(message.error);
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ProfileSyncRequest.SyncSuccessEvent event) {

		// Posted before the view check, so other subscribers get the member and user even when the
		// weakly held view is no longer available.
		eventBus.post(new MemberUserPair(event.member, event.user));

		if (hasView()) {
			getView().showPersonalDetails();
		}


	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ProfileSyncRequest.SyncTokenExpiredEvent message) {

		profileView.showLoading();
		if (hasView()) {
			getView().showContent();
		}

	}


	@Override
	public void showConsentContent() {

		if (hasView()) {
			getView().showConsentList();
		}
	}

	@Override
	public void showConsentEmpty() {

		// Progress is shown before the refresh starts; the refresh request's Success, Error and
		// TokenExpired event types are handled by the subscribers above.
		getView().showProgress();
		metadataLoader.refresh();

	}
}
