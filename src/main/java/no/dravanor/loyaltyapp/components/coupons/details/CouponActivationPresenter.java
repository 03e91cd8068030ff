/*
 * Drives a coupon's activation on the details view and draws the coupon whenever it loads. A
 * request from the FAB or the image starts activation at once under the IMMEDIATE trigger and
 * otherwise asks the view for a prompt; a valid usage token always starts at once.
 * onResumeActivation runs one of three flows (timer, web view or browser), each of which resets
 * the time provider and waits for its next date before showing a countdown or opening the coupon's
 * external URL. The flags activating and confirmingActivation and the stored sender carry that
 * progress across coupon reloads and through saveState and restoreState. Tracking goes through the
 * event tracker and is flushed on detach.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.net.Uri;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

import app.tracker.events.OfferTracker;
import app.ui.base.SubscriptionPresenter;
import no.dravanor.loyaltyapp.components.networking2.CacheEmptyException;
import no.dravanor.loyaltyapp.components.coupons.ActivationMode;
import no.dravanor.loyaltyapp.components.coupons.ActivationTrigger;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.ScheduledDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;

/**
 * Presenter that contains the view interaction logic for activating a coupon.
 */
public class CouponActivationPresenter extends SubscriptionPresenter<CouponDetailsView> {

    /**
     * The source of the displayed coupon; it is observed on both load and reload.
     */
    private final ScheduledDataSource<CouponRRO> couponRepository;
    /**
     * Emits the date an activation counts from; it is reset at the start of each flow and read
     * through observeCache when a reload finds a timer activation still in progress.
     */
    private final CachedDataSource<Date> timeProvider;
    private final CouponEventTracker activationSource;
    private final CouponConfig couponSettings;
    private final CouponsManager couponsManager;
    /**
     * The last coupon received, null until the first load emits; the FAB and image gates treat
     * null as not clickable.
     */
    private CouponRRO coupon;
    /**
     * Copied from the coupon on each load; a null or empty value forces the timer flow.
     */
    private String externalUrl;
    /**
     * Set by an immediate activation and cleared when a flow starts or activation stops; while it
     * is set, each coupon load redraws the activation status.
     */
    private boolean confirmingActivation;
    /**
     * True from the start of a flow until its time subscriber receives a date or an error.
     */
    private boolean activating;
    /**
     * The control that started the current activation; it is passed to every tracking call and
     * saved with the state.
     */
    private OfferTracker.OfferSender activationSender;

    public CouponActivationPresenter(ScheduledDataSource<CouponRRO> couponRepository,
                                     CachedDataSource<Date> timeProvider,
                                     CouponEventTracker activationSource,
                                     CouponConfig couponSettings,
                                     CouponsManager couponsManager) {
        this.couponRepository = couponRepository;
        this.timeProvider = timeProvider;
        this.activationSource = activationSource;
        this.couponSettings = couponSettings;
        this.couponsManager = couponsManager;
    }

    private void startActivationFlow() {
        ActivationMode mode = couponSettings.activationPolicy();
        // A web view or browser policy falls back to the timer when there is no URL to open; for
        // example, BROWSER with an empty URL runs startTimerActivation.
        if (externalUrl == null || externalUrl.isEmpty()) {
            mode = ActivationMode.TIMER;
        }

        // Without a view nothing starts, and a mode outside the three cases below starts no flow.
        if (hasView()) {
            switch (mode) {
                case TIMER:
                    startTimerActivation();
                    break;

                case WEBVIEW:
                    startWebViewActivation();
                    break;

                case BROWSER:
                    startBrowserActivation();
                    break;
            }
        }
    }

    private void startBrowserActivation() {
        getView().hideTimer();
        getView().hideActivationState();
        getView().hideContent();
        getView().setDetailsMode(AnimationStyle.DEFAULT_ANIMATION);

        // The prompt phase ends here, and the flow counts as in progress until
        // BrowserLaunchSubscriber receives a date.
        confirmingActivation = false;
        activating = true;
        activationSource.loadCategory(activationSender);

        // Reset before subscribing; the browser opens only once the provider emits.
        timeProvider.reset();
        addSubscription(timeProvider.observe().subscribe(new BrowserLaunchSubscriber()));
    }

    /**
     * Follows the same steps as the browser flow but leaves the details mode unchanged, and
     * TimerSubscriber shows the countdown.
     */
    private void startTimerActivation() {
        getView().hideTimer();
        getView().hideActivationState();
        getView().hideContent();

        confirmingActivation = false;
        activating = true;
        activationSource.loadCategory(activationSender);

        timeProvider.reset();
        addSubscription(timeProvider.observe().subscribe(new TimerSubscriber()));
    }

    private void startWebViewActivation() {
        getView().hideTimer();
        getView().hideActivationState();
        getView().hideContent();
        getView().setDetailsMode(AnimationStyle.DEFAULT_ANIMATION);

        confirmingActivation = false;
        activating = true;
        activationSource.loadCategory(activationSender);

        timeProvider.reset();
        addSubscription(timeProvider.observe().subscribe(new WebViewLaunchSubscriber()));
    }

    /**
     * True only for a loaded coupon with a non-empty external URL under the WEBVIEW policy, so the
     * BROWSER policy never enables the web view button.
     */
    private boolean canOpenWebView() {
        return coupon != null
                && coupon.getExternalUrl() != null
                && !coupon.getExternalUrl().isEmpty()
                && couponSettings.activationPolicy() == ActivationMode.WEBVIEW;

    }

    private void handleActivationRequest(OfferTracker.OfferSender sender) {
        this.activationSender = sender;
        if (hasView()) {
            // IMMEDIATE skips the prompt; any other trigger shows the status and asks the view to
            // show the confirmation prompt.
            if (couponSettings.useTrigger() == ActivationTrigger.IMMEDIATE) {
                startImmediateActivation(sender);
            } else {
                // open the dialog
                getView().showActivationStatus(AnimationStyle.DEFAULT_ANIMATION);
                getView().setActivationState(AnimationStyle.DEFAULT_ANIMATION);
                getView().showActivationPrompt();
            }
        }
    }

    private void startImmediateActivation(final OfferTracker.OfferSender offerSender) {
        getView().showActivationStatus(AnimationStyle.DEFAULT_ANIMATION);
        getView().setActivationState(AnimationStyle.DEFAULT_ANIMATION);
        getView().setWebViewEnabled(canOpenWebView());

        // Marks the activation as awaiting confirmation, so coupon loads keep the status visible
        // until a flow starts or activation stops.
        confirmingActivation = true;
        activationSource.loadCouponDetails(offerSender);
    }

    /**
     * The activation button and its label are shown only when activation is enabled and the coupon
     * is clickable.
     */
    private void showActivationButton() {
        // A disabled activation overrides clickability, and a coupon that has not loaded yet shows
        // nothing.
        if (couponSettings.isActivatingCouponDisabled()) {
            return;
        }
        if (coupon != null && coupon.getIsClickable()) {
            getView().showActivationButton(AnimationStyle.DEFAULT_ANIMATION);
        }
    }

    /**
     * Call when view is activated from the Floating Activation Button (FAB).
     */
    public void onActivationFabClicked() {
        if (couponSettings.isActivatingCouponDisabled()) {
            return;
        }
        // FAB and image requests pass the same gates and differ only in the sender recorded for
        // tracking.
        if (coupon != null && coupon.getIsClickable()) {
            handleActivationRequest(OfferTracker.OfferSender.FAB);
        }
    }

    /**
     * Call when view has stopped the activation process.
     */
    public void onActivationStopped() {
        // Returns the view to its look before activation and clears confirmingActivation;
        // activating keeps its value.
        if (hasView()) {
            getView().hideTimer();
            getView().showActivateButton();
            getView().setDetailsMode(AnimationStyle.NO_ANIMATION);
            showActivationButton();
            confirmingActivation = false;
        }
    }

    /**
     * Starts the activation flow for the configured activation mode.
     */
    public void onResumeActivation() {
        startActivationFlow();
    }

    /**
     * Call when the view needs to refresh.
     */
    public void reloadCoupon() {
        if (hasView()) {
            getView().showActivationStatus(AnimationStyle.DEFAULT_ANIMATION);
            // Unlike loadCoupon, this redraw animates and shows the status icon first.
            addSubscription(couponRepository.observe().subscribe(new CouponLoadSubscriber(AnimationStyle.DEFAULT_ANIMATION)));
        }
    }

    /**
     * Call when a scanning token is received.
     */
    public void onUsageTokenReceived(final String token) {
        if (!hasView()) {
            return;
        }

        // The tokens are read from a cache; when it is empty the exception is printed and the view
        // shows neither acceptance nor denial.
        try {
            // Validate the token received, deny or accept the usage.
            List<String> validTokens = couponsManager.getUsageAuthorizationTokens().get();
            if (validTokens.contains(token)) {
                // An accepted token always activates with the FAB sender and then disables further
                // usage.
                startImmediateActivation(OfferTracker.OfferSender.FAB);
                getView().setUsageEnabled(false);
            } else {
                getView().showUsageDenied();
            }
        } catch (CacheEmptyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Call when the view is activated by clicking the image.
     */
    public void onImageActivationClicked() {
        if (couponSettings.isActivatingCouponDisabled()) {
            return;
        }
        if (coupon != null && coupon.getIsClickable()) {
            handleActivationRequest(OfferTracker.OfferSender.IMAGE);
        }
    }

    /**
     * Call when this {@link CouponActivationPresenter presenter} needs to restore its state.
     *
     * @param state The {@link Bundle bundle} which contains the presenter's previous state.
     */
    public void restoreState(final Bundle state) {
        if (state == null) {
            return;
        }
        // The keys match saveState; a missing key yields false or a null sender.
        this.activating = state.getBoolean("activating");
        this.confirmingActivation = state.getBoolean("confirmingActivation");
        this.activationSender = (OfferTracker.OfferSender) state.getSerializable("activationSender");
    }

    /**
     * Call when this {@link CouponActivationPresenter presenter} needs to save its state.
     *
     * @param state The {@link Bundle bundle} in which to save the presenter's state.
     */
    public void saveState(final Bundle state) {
        state.putBoolean("activating", activating);
        state.putBoolean("confirmingActivation", confirmingActivation);
        state.putSerializable("activationSender", activationSender);
    }

    /**
     * Passes the given values on to the event tracker.
     */
    public void onCredentialsChanged(String lastName, String cardNumber) {
        activationSource.trackCoupon(lastName, cardNumber);
    }

    /**
     * Fetch and show coupon details.
     */
    public void loadCoupon() {
        // Draws without animation. The button check below uses whatever coupon is already held, so
        // before the first load (coupon null) the button is shown unless activation is disabled.
        addSubscription(couponRepository.observe().subscribe(new CouponLoadSubscriber(AnimationStyle.NO_ANIMATION)));
        if (hasView()) {
            if (!couponSettings.isActivatingCouponDisabled() && (coupon == null || coupon.getIsClickable())) {
                getView().showActivateButton();
            } else {
                getView().hideActivateButton();
            }
        }
    }

    @Override
    public void detachView(final boolean retained) {
        super.detachView(retained);
        // Pending tracking events are flushed every time the view detaches.
        activationSource.flushEvents();
    }

    private class CouponLoadSubscriber extends rx.Subscriber<CouponRRO> {
        private final AnimationStyle mode;

        public CouponLoadSubscriber(AnimationStyle mode) {
            this.mode = mode;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(final Throwable e) {
            if (hasView()) {
                // Clearing activating stops the next reload from resuming a timer.
                activating = false;
                getView().showError(e);
            }
        }

        @Override
        public void onNext(final CouponRRO data) {
            if (hasView()) {
                coupon = data;
                externalUrl = coupon.getExternalUrl();

                // Uses the same fallback as startActivationFlow: a coupon without a URL is drawn
                // as a timer coupon.
                ActivationMode activationPolicy = couponSettings.activationPolicy();
                getView().setImageRatio(data.getFullImageRatio());
                getView().setTitle(data.getTitle());
                getView().setDescription(data.getDescription());
                getView().setSubtitle(data.getSubtitle());
                getView().showDetailsInfo(CouponActivationDetails.create(data, couponSettings));

                if (externalUrl == null || externalUrl.isEmpty()) {
                    activationPolicy = ActivationMode.TIMER;
                }

                // Under the timer policy an already activated coupon still counts as activatable;
                // under the others only canBeActivated counts. With isActivated true and
                // canBeActivated false, TIMER shows the activated state in colour, while WEBVIEW
                // shows the grey 'not activatable' state.
                if (activationPolicy == ActivationMode.TIMER) {
                    if (!(data.canBeActivated() || data.isActivated())) {
                        getView().showNotActivatable();
                        getView().showImages(data.getThumbnailUrl(), data.getFullImageUrl(), true);
                    } else {
                        getView().showActivatedState();
                        getView().showImages(data.getThumbnailUrl(), data.getFullImageUrl(), false);
                    }
                } else {
                    if (!data.canBeActivated()) {
                        getView().showNotActivatable();
                        getView().showImages(data.getThumbnailUrl(), data.getFullImageUrl(), true);
                    } else {
                        getView().showActivatedState();
                        getView().showImages(data.getThumbnailUrl(), data.getFullImageUrl(), false);
                    }
                }

                // A coupon that has reached its activation limit hides the overlay and gets no
                // activation button; any other coupon is drawn as ready.
                if (data.hasReachedActivationLimit()) {
                    getView().hideActivationState();
                    getView().setActivationState(mode);
                } else {
                    getView().showReadyState();
                    showActivationButton(); // shows the activation button if the coupon is clickable.
                }

                // Keeps the activation status visible across reloads while a confirmation is still
                // pending.
                if (confirmingActivation) {
                    getView().setActivationState(mode);
                    getView().showActivationStatus(mode);
                    getView().setWebViewEnabled(canOpenWebView());
                }

                // For timer coupons, an active coupon shows the countdown from activatedUntil; a
                // flow still in progress resubscribes to the cached time so the countdown appears
                // once that time is known; otherwise only the details mode is set.
                if (activationPolicy == ActivationMode.TIMER) {
                    if (data.isActivated()) {
                        getView().showTimer(mode, new ExpiryCountdown(data.getActivatedUntil(), couponSettings.activationTimeInSeconds()));
                        getView().setActivationState(mode);
                    } else if (activating) {
                        getView().setActivationState(mode);
                        addSubscription(timeProvider.observeCache().subscribe(new TimerSubscriber()));
                    } else {
                        getView().setDetailsMode(mode);
                    }
                }

                // This check decides the activate button last: it needs activation enabled, a
                // clickable coupon and an unreached limit, and it overrides the check in
                // loadCoupon.
                if (!couponSettings.isActivatingCouponDisabled() && data.getIsClickable() && !data.hasReachedActivationLimit()) {
                    getView().showActivateButton();
                } else {
                    getView().hideActivateButton();
                }
            }
        }
    }

    private class TimerSubscriber extends rx.Subscriber<Date> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(final Throwable e) {
            if (hasView()) {
                activating = false;
                getView().showError(e);
            }
        }

        @Override
        public void onNext(final Date data) {
            if (hasView()) {
                // The flow ends when the time arrives; the countdown is built from that date and
                // the configured activation seconds, and tracking follows.
                activating = false;
                getView().showTimer(
                        AnimationStyle.DEFAULT_ANIMATION,
                        new ExpiryCountdown(data, couponSettings.activationTimeInSeconds()));
                activationSource.loadCoupons(activationSender);
            }
        }
    }

    private class WebViewLaunchSubscriber extends rx.Subscriber<Date> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                activating = false;
                getView().showError(e);
            }
        }

        @Override
        public void onNext(final Date data) {
            if (hasView()) {
                activating = false;
                // Tracking is sent before the page opens, and the URL is the one taken from the
                // last coupon load.
                activationSource.loadCoupons(activationSender);
                getView().openWebView(Uri.parse(externalUrl));
            }
        }
    }

    private class BrowserLaunchSubscriber extends rx.Subscriber<Date> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                activating = false;
                getView().showError(e);
            }
        }

        @Override
        public void onNext(final Date data) {
            if (hasView()) {
                // Works like the web view launch but hands the URL to an external browser.
                activating = false;
                activationSource.loadCoupons(activationSender);
                getView().openBrowser(Uri.parse(externalUrl));
            }
        }
    }
}
