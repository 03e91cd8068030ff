/*
 * Shows one coupon and drives its activation screen as the view half of a presenter pair. The
 * presenter comes from a per-coupon injection component that is attached in onAttach. It calls
 * back into this fragment to set texts and images, to show or hide the activation button, and to
 * move a bottom footer between an info state, a timer state and a hidden state. User input reaches
 * the presenter in three ways: clicks on the image or button, codes from a child ScanningFragment,
 * and NFC tags forwarded by the host activity. Presenter state is saved in the instance bundle and
 * restored in onViewCreated, and the coupon is loaded on every onStart.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import app.ui.base.BaseMvpFragment;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import no.dravanor.loyaltyapp.components.common.ui.view.DynamicHeightImageView;
import no.dravanor.loyaltyapp.components.coupons.ActivationTrigger;
import no.dravanor.loyaltyapp.components.coupons.ColorFilters;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponLayouts;
import no.dravanor.loyaltyapp.components.coupons.CouponStrings;
import no.dravanor.loyaltyapp.components.coupons.DimenResources;
import no.dravanor.loyaltyapp.components.coupons.DrawableResources;
import no.dravanor.loyaltyapp.components.coupons.IdResources;
import no.dravanor.loyaltyapp.components.coupons.WebActivateActivity;
import no.dravanor.loyaltyapp.components.coupons.di2.ComponentSupplier;
import no.dravanor.loyaltyapp.components.coupons.di.component.CategoryDetailComponent;
import no.dravanor.loyaltyapp.components.coupons.di.component.CategoryDetailsComponent;
import no.dravanor.loyaltyapp.components.coupons.di.CouponDetailsModule;
import no.dravanor.loyaltyapp.components.coupons.links.AutoLinkClickListener;
import no.dravanor.loyaltyapp.components.coupons.details.behaviours.ActivationButtonBehavior;
import no.dravanor.loyaltyapp.components.coupons.details.behaviours.FabButtonTextBehavior;
import no.dravanor.loyaltyapp.components.coupons.details.i0.NfcCallback;
import no.dravanor.loyaltyapp.components.coupons.details.i0.NfcReader;
import no.dravanor.loyaltyapp.components.coupons.details.i0.ScanningFragment;

public class CouponDetailsFragment extends BaseMvpFragment<CouponDetailsView, CouponActivationPresenter>
        implements CouponDetailsView, View.OnClickListener, ScanningFragment.ScanningCallbackListener {

    /**
     * Both injected fields are filled by categoryDetailComponent.inject in attachComponent, which
     * runs from onAttach. They are therefore set before onViewCreated and bindViews read config.
     */
    @Inject    ThrowableMessageProvider messageProvider;
    @Inject    CouponConfig config;

    DynamicHeightImageView image;
    private View activationButton;
    ViewGroup footer;
    private ProgressBar progress;
    private TextView activationTimer;
    private TextView activationDetails;
    ViewGroup footerInfo;
    ViewGroup footerProgress;
    /**
     * This is the timer now running. animateFooterInWithTimer cancels and replaces it each time
     * the timer footer finishes sliding in, and onDestroyView cancels it.
     */
    ActivationCountdown countdown;
    private CategoryDetailComponent categoryDetailComponent;

    private ImageView usedRibbon;
    private AutoLinkTextView title;
    private AutoLinkTextView subtitle;
    private AutoLinkTextView description;
    private TextView activationButtonText;
    private com.mancj.slideup.SlideUp slider;
    private NfcReader nfcReader;
    private ActivationButtonBehavior activationButtonBehavior;
    private FabButtonTextBehavior fabButtonTextBehavior;

    /**
     * This holds the footer state. It is changed only inside animation end actions, so while a
     * slide is running it still holds the state from before the slide.
     */
    DetailsVisibility visibility = DetailsVisibility.DETAILS_VISIBLE;

    /**
     * The ids are stored as arguments so they survive re-creation of the fragment. getCouponId
     * reads the coupon id back in onAttach to build the injection module, so it must be present
     * before the fragment is attached.
     */
    public static CouponDetailsFragment newInstance(String couponId, String categoryId) {
        CouponDetailsFragment fragment = new CouponDetailsFragment();
        Bundle args = new Bundle();
        args.putString("coupon_id", couponId);
        args.putString("category_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter is told the current ids first. Then a chooser is opened with a plain-text
     * message, followed by a link built from the deep-linking scheme string with the category id
     * and coupon id as query parameters.
     */
    private void shareCoupon() {
        String categoryId = getCategoryId();
        String couponId = getCouponId();

        ((CouponActivationPresenter) getPresenter()).onCredentialsChanged(couponId, categoryId);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                getString(CouponStrings.share_coupon_message) + " https://" + getString(CouponStrings.deep_linking_scheme) +
                        ".share.example/cpn?coll=" + categoryId + "&item=" + couponId);

        startActivity(Intent.createChooser(sharingIntent, getString(CouponStrings.share_coupon_button)));
    }

    /**
     * This must run after injection, because it reads config for the label visibility and the
     * scanner mode. onViewCreated calls it after the NfcReader has been created.
     */
    private void bindViews(View root) {
        AutoLinkClickListener onUrlClickListener = new AutoLinkClickListener(getActivity());
        footer = (ViewGroup) root.findViewById(IdResources.footer);
        footerProgress = (ViewGroup) root.findViewById(IdResources.footer_progress);
        activationTimer = (TextView) root.findViewById(IdResources.activation_timer);
        progress = (ProgressBar) root.findViewById(IdResources.progress);
        footerInfo = (ViewGroup) root.findViewById(IdResources.footer_info);
        activationDetails = (TextView) root.findViewById(IdResources.activation_details);
        activationButton = root.findViewById(IdResources.activation_button);
        activationButtonText = (TextView) root.findViewById(IdResources.activation_button_text);
        
        if (config.isActivationButtonTextEnabled()) {
            activationButtonText.setVisibility(View.VISIBLE);
        } else {
            activationButtonText.setVisibility(View.GONE);
        }

        image = (DynamicHeightImageView) root.findViewById(IdResources.image);

        usedRibbon = (ImageView) root.findViewById(IdResources.used_ribbon);
        title = (AutoLinkTextView) root.findViewById(IdResources.title);
        title.addAutoLinkMode(AutoLinkMode.MODE_URL);
        title.setAutoLinkOnClickListener(onUrlClickListener);
        subtitle = (AutoLinkTextView) root.findViewById(IdResources.subtitle);
        subtitle.addAutoLinkMode(AutoLinkMode.MODE_URL);
        subtitle.setAutoLinkOnClickListener(onUrlClickListener);
        description = (AutoLinkTextView) root.findViewById(IdResources.description);
        description.addAutoLinkMode(AutoLinkMode.MODE_URL);
        description.setAutoLinkOnClickListener(onUrlClickListener);

        activationButton.setOnClickListener(this);
        image.setOnClickListener(this);

        // Both views must sit in a CoordinatorLayout with these behaviours set in the layout, or
        // the casts fail. showActivationButton and setActivationState later switch the behaviours
        // on and off.
        activationButtonBehavior = (ActivationButtonBehavior) ((CoordinatorLayout.LayoutParams) activationButton.getLayoutParams()).getBehavior();
        fabButtonTextBehavior = (FabButtonTextBehavior) ((CoordinatorLayout.LayoutParams) activationButtonText.getLayoutParams()).getBehavior();

        // The slide-up panel hosts the scanner. It starts hidden and enters from the end edge.
        // showActivationPrompt opens it, and setUsageEnabled closes it.
        FrameLayout slide = (FrameLayout) root.findViewById(IdResources.scanning_slide_view);

        com.mancj.slideup.SlideUpBuilder slidr = new com.mancj.slideup.SlideUpBuilder(slide);
        slidr.withStartState(com.mancj.slideup.SlideUp.State.HIDDEN);
        slidr.withStartGravity(Gravity.END);
        slidr.withGesturesEnabled(true);
        slidr.withInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        slidr.withGesturesEnabled(false);
        slider = slidr.build();
        // The scanner is added under the tag "ScanningFragment", and stopScanning and
        // showUsageDenied look it up by that tag. The flag passed to it is true only for the
        // NFC_AND_QR_CODE trigger.
        getChildFragmentManager().beginTransaction()
                .replace(IdResources.scanning_slide_view,
                        ScanningFragment.newInstance(config.useTrigger() == ActivationTrigger.NFC_AND_QR_CODE ? true : false),
                        "ScanningFragment").commit();
    }

    private String getCategoryId() {
        return getArguments().getString("category_id");
    }

    /**
     * This slides the footer back to translationY 0. At the start of the slide it swaps the
     * progress part for the info part, and only when the slide ends does it mark the state
     * DETAILS_VISIBLE.
     */
    void animateFooterIn(AnimationStyle animate) {
        androidx.core.view.ViewPropertyAnimatorCompat animation = androidx.core.view.ViewCompat.animate(footer);
        animation.setDuration(animate.getDuration());
        animation.setInterpolator(animate.getInterpolator());
        animation.translationY(0);
        animation.withStartAction(() -> {
            footer.setVisibility(View.VISIBLE);
            footerInfo.setVisibility(View.VISIBLE);
            footerProgress.setVisibility(View.GONE);
        });
        animation.withEndAction(() -> visibility = DetailsVisibility.DETAILS_VISIBLE);
        animation.start();
    }

    private String getCouponId() {
        return getArguments().getString("coupon_id");
    }

    /**
     * This returns the offset used for the hidden footer. If the fragment is not added it returns
     * 0, because reading resources from a detached fragment throws.
     */
    private float getFooterTranslation() {
        return isAdded() ?
                getResources().getDimension(DimenResources.offer_details_default_bottom_sheet_translation) :
                0;
    }

    /**
     * If the footer is not already HIDDEN, it slides down by the offset, and its end action marks
     * it HIDDEN, sets it GONE and then runs the callback. If it is already hidden, the callback
     * runs at once with no animation.
     */
    private void animateFooterOut(AnimationStyle animate, Runnable onAnimationTerminal) {
        if (visibility != DetailsVisibility.HIDDEN) {
            float translation = getFooterTranslation();
            androidx.core.view.ViewPropertyAnimatorCompat animation = androidx.core.view.ViewCompat.animate(footer);
            animation.setDuration(animate.getDuration());
            animation.setInterpolator(animate.getInterpolator());
            animation.translationY(translation);
            animation.withEndAction(() -> {
                visibility = DetailsVisibility.HIDDEN;
                footer.setVisibility(View.GONE);
                onAnimationTerminal.run();
            });
            animation.start();
        } else {
            onAnimationTerminal.run();
        }
    }

    /**
     * This shows the progress part and, when the slide ends, marks the state PROGRESS_VISIBLE and
     * starts a new ActivationCountdown lasting countdown.remainingMillis(). The parameter hides
     * the field of the same name, so this.countdown refers to the field. Any earlier timer is
     * cancelled first, so only one timer ticks at a time.
     */
    void animateFooterInWithTimer(AnimationStyle animate, ExpiryCountdown countdown) {
        androidx.core.view.ViewPropertyAnimatorCompat animation = androidx.core.view.ViewCompat.animate(footer);
        animation.setDuration(animate.getDuration());
        animation.setInterpolator(animate.getInterpolator());
        animation.translationY(0);
        animation.withStartAction(() -> {
            footer.setVisibility(View.VISIBLE);
            footerProgress.setVisibility(View.VISIBLE);
            footerInfo.setVisibility(View.GONE);
        });
        animation.withEndAction(() -> {
            visibility = DetailsVisibility.PROGRESS_VISIBLE;
            if (this.countdown != null) {
                this.countdown.cancel();
            }
            this.countdown = new ActivationCountdown(countdown.remainingMillis());
            this.countdown.setExpiry(countdown);
            this.countdown.start();
        });
        animation.start();
    }

    /**
     * The context must implement ComponentSupplier, and its get() must return a
     * CategoryDetailsComponent. A sub-component is built from the coupon id argument and used to
     * inject this fragment. createPresenter later asks the same component for the presenter, so
     * this must run first.
     */
    private void attachComponent(Context context) {
        categoryDetailComponent = ((CategoryDetailsComponent) ((ComponentSupplier) context).get())
                .createCategoryDetailComponent(new CouponDetailsModule(getCouponId()));
        categoryDetailComponent.inject(this);
    }

    /**
     * This turns NFC foreground dispatch on and tells the scanner child, if it exists, to resume
     * scanning.
     */
    private void stopScanning() {
        nfcReader.enableForegroundDispatch();
        ScanningFragment fb = (ScanningFragment) getChildFragmentManager().findFragmentByTag("ScanningFragment");
        if (fb != null) {
            fb.resumeScanning();
        }
    }

    /**
     * Disabling the views, making them unclickable and removing their listeners stops either view
     * from triggering onClick. showReadyState undoes all three steps.
     */
    @Override
    public void hideActivationState() {
        image.setEnabled(false);
        activationButton.setEnabled(false);

        image.setClickable(false);
        activationButton.setClickable(false);
        image.setOnClickListener(null);
        activationButton.setOnClickListener(null);
    }

    /**
     * This opens the scanner panel and then starts NFC dispatch and camera scanning through
     * stopScanning.
     */
    @Override
    public void showActivationPrompt() {
        slider.show();
        stopScanning();
    }

    @Override
    public void showActivationStatus(AnimationStyle animate) {
        animateFooterOut(animate, () -> {
        });
    }

    @Override
    public void openWebView(Uri uri) {
        startActivity(WebActivateActivity.createIntent(getActivity(), uri));
    }

    /**
     * If the timer footer is showing, the footer slides down, the progress part is hidden and the
     * info footer slides in. For example, from PROGRESS_VISIBLE the state goes to HIDDEN and then
     * DETAILS_VISIBLE. In any other state the info footer slides in directly.
     */
    @Override
    public void setDetailsMode(AnimationStyle animate) {

        float translation = getFooterTranslation();
        if (visibility == DetailsVisibility.PROGRESS_VISIBLE) {
            androidx.core.view.ViewPropertyAnimatorCompat animation = androidx.core.view.ViewCompat.animate(footer);
            animation.setDuration(animate.getDuration());
            animation.setInterpolator(animate.getInterpolator());
            animation.translationY(translation);
            animation.withEndAction(() -> {
                footerProgress.setVisibility(View.GONE);
                visibility = DetailsVisibility.HIDDEN;
                animateFooterIn(animate);
            });
            animation.start();
        } else {
            animateFooterIn(animate);
        }
    }

    /**
     * NFC dispatch is turned off in both cases. true closes the scanner panel at once, and false
     * closes it with its animation.
     */
    @Override
    public void setUsageEnabled(boolean enabled) {
        nfcReader.disableForegroundDispatch();
        if (enabled) {
            slider.hideImmediately();
        } else {
            slider.hide();
        }
    }

    /**
     * The colour filter depends on whether the coupon is activated. The Picasso load is deferred
     * until the image view has been laid out.
     */
    @Override
    public void showImages(String imageUrl, String imageHighUrl, boolean activated) {
        image.setColorFilter(ColorFilters.getColorFilter(activated));

        ViewLayoutUtils.runWhenLaidOut(image,
                () -> PicassoImageLoader.create(Picasso.get()).load(image, imageUrl, imageHighUrl));
    }

    @Override
    public void showDetailsInfo(CouponActivationDetails details) {
        activationDetails.setText(details.describeExpiry(getActivity()));
    }

    @Override
    public void showActivatedState() {
        usedRibbon.setVisibility(View.GONE);
        usedRibbon.setImageDrawable(null);
    }

    /**
     * This mirrors setDetailsMode. If the info footer is showing, the footer slides down, the info
     * part is hidden and the timer footer slides in. For example, from DETAILS_VISIBLE the state
     * goes to HIDDEN and then PROGRESS_VISIBLE, and the countdown starts. In any other state the
     * timer footer slides in directly.
     */
    @Override
    public void showTimer(AnimationStyle animate, ExpiryCountdown countdown) {
        float translation = getFooterTranslation();
        if (visibility == DetailsVisibility.DETAILS_VISIBLE) {
            androidx.core.view.ViewPropertyAnimatorCompat animation = androidx.core.view.ViewCompat.animate(footer);
            animation.setDuration(animate.getDuration());
            animation.setInterpolator(animate.getInterpolator());
            animation.translationY(translation);
            animation.withEndAction(() -> {
                footerInfo.setVisibility(View.GONE);
                visibility = DetailsVisibility.HIDDEN;
                animateFooterInWithTimer(animate, countdown);
            });
            animation.start();
        } else {
            animateFooterInWithTimer(animate, countdown);
        }
    }

    @Override
    public void showReadyState() {
        image.setEnabled(true);
        activationButton.setEnabled(true);

        image.setClickable(true);
        activationButton.setClickable(true);
        image.setOnClickListener(this);
        activationButton.setOnClickListener(this);
    }

    /**
     * This is a public entry point for the host. It only tells the presenter that activation has
     * stopped.
     */
    public void stopActivation() {
        ((CouponActivationPresenter) getPresenter()).onActivationStopped();
    }

    @Override
    public void setWebViewEnabled(boolean loading) {
        ((CouponDetailsView2) getActivity()).setLoading(loading);
    }

    public void resumeActivation() {
        ((CouponActivationPresenter) getPresenter()).onResumeActivation();
    }

    /**
     * The host activity forwards NFC intents here. A tag id goes to the presenter as a usage
     * token, the same path a scanned QR code takes through onCodeScanned. Empty tags are ignored.
     */
    public void handleNfcIntent(Intent intent) {
        nfcReader.handleNfcIntent(intent, new NfcCallback() {
            @Override
            public void onTagRead(String tagId) {
                ((CouponActivationPresenter) presenter).onUsageTokenReceived(tagId);
            }

            @Override
            public void onEmptyTag() {
            }
        });
    }

    @Override
    public void setImageRatio(double imageRatio) {
        image.setHeightRatio(imageRatio);
    }

    /**
     * The behaviours are told to show the button. The view is made visible directly only when the
     * style has zero duration; otherwise its visibility is left to the behaviour.
     */
    @Override
    public void showActivationButton(AnimationStyle animate) {
        activationButtonBehavior.setShouldShow(true);
        fabButtonTextBehavior.setActivated(true);
        if (animate.getDuration() == 0) {
            activationButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideContent() {
        ToastUtils.showToastById(getActivity(), CouponStrings.activating, Toast.LENGTH_SHORT);
    }

    @Override
    public void hideActivateButton() {
        activationButton.setVisibility(View.GONE);
    }

    @Override
    public void showNotActivatable() {
        usedRibbon.setVisibility(View.VISIBLE);
        usedRibbon.setImageResource(DrawableResources.ic_coupon_details_used_ribbon);
    }

    /**
     * When a scanner child exists, its background is turned red. Any exception from the lookup or
     * the call is swallowed.
     */
    @Override
    public void showUsageDenied() {
        try {
            ScanningFragment fb = (ScanningFragment) getChildFragmentManager().findFragmentByTag("ScanningFragment");
            if (fb != null) fb.setRedBackground();
        } catch (Exception ignored) {

        }
    }

    /**
     * This depends on categoryDetailComponent, which is set in onAttach.
     */
    @NonNull
    @Override
    public CouponActivationPresenter createPresenter() {
        return categoryDetailComponent.getDetailItemViewModel();
    }

    @Override
    public void showActivateButton() {
        activationButton.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty title hides the view. setSubtitle and setDescription follow the same rule.
     */
    @Override
    public void setTitle(String couponTitle) {
        title.setAutoLinkText(couponTitle);
        title.setVisibility(couponTitle != null && !couponTitle.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCodeScanned(String code) {
        ((CouponActivationPresenter) getPresenter()).onUsageTokenReceived(code);
    }

    public void stopActivationAndDisableUsage() {
        ((CouponActivationPresenter) getPresenter()).onActivationStopped();
        setUsageEnabled(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachComponent(activity);
    }

    /**
     * For any trigger other than IMMEDIATE, a click made without camera permission only requests
     * the permission, with request code 0, and the click is then dropped. The user has to click
     * again after granting it.
     */
    @Override
    public void onClick(View v) {

        // scanning triggers need the camera, so ask for it before any activation
        if (config.useTrigger() != ActivationTrigger.IMMEDIATE) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 0);
                return;
            }
        }

        // Any view other than the button or the image is ignored.
        if (v == activationButton) {
            ((CouponActivationPresenter) getPresenter()).onActivationFabClicked();
        } else if (v == image) {
            ((CouponActivationPresenter) getPresenter()).onImageActivationClicked();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(CouponLayouts.fragment_coupon_details, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdown != null) {
            countdown.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share action is handled here, and the item is still passed to super, whose result is
        // returned.
        if (item.getItemId() == IdResources.action_share) {
            shareCoupon();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The presenter's state is nested under "presenter_state", the key onViewCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle presenterState = new Bundle();
        ((CouponActivationPresenter) getPresenter()).saveState(presenterState);
        outState.putBundle("presenter_state", presenterState);
    }

    /**
     * The coupon is reloaded each time the fragment starts, not only on first creation.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((CouponActivationPresenter) getPresenter()).loadCoupon();
    }

    /**
     * The steps run in order: restore presenter state, create the NfcReader, then bind the views.
     * The reader flag is true only for NFC_AND_QR_CODE. On first creation savedInstanceState is
     * null, so nothing is restored.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            ((CouponActivationPresenter) getPresenter()).restoreState(savedInstanceState.getBundle("presenter_state"));
        }

        nfcReader = new NfcReader(getActivity(), config.useTrigger() == ActivationTrigger.NFC_AND_QR_CODE);

        bindViews(view);

        setHasOptionsMenu(true);
    }

    @Override
    public void hideTimer() {
        ((CouponDetailsView2) getActivity()).showError();
    }

    @Override
    public void openBrowser(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Cancelling a scan stops activation and closes the scanner panel with its animation.
     * stopActivationAndDisableUsage does the same but closes the panel immediately.
     */
    @Override
    public void onCancelScan() {
        ((CouponActivationPresenter) getPresenter()).onActivationStopped();
        setUsageEnabled(false);
    }

    /**
     * This is the opposite of showActivationButton. The button is set GONE directly only when the
     * animation duration is zero.
     */
    @Override
    public void setActivationState(AnimationStyle animate) {
        activationButtonBehavior.setShouldShow(false);
        fabButtonTextBehavior.setActivated(false);
        if (animate.getDuration() == 0) {
            activationButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ToastUtils.showToast(getActivity(), messageProvider.toMessage(throwable), Toast.LENGTH_LONG);
    }

    @Override
    public void setDescription(String descriptionText) {
        description.setAutoLinkText(descriptionText);
        description.setVisibility(descriptionText != null && !descriptionText.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubtitle(String subhead) {
        subtitle.setAutoLinkText(subhead);
        subtitle.setVisibility(subhead != null && !subhead.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The timer ticks every 10 ms. setExpiry must be called before start, because onTick reads
     * expiry to compute progress.
     */
    class ActivationCountdown extends CountDownTimer {
        private ExpiryCountdown expiry = null;
        private int tickCount = 0;

        public ActivationCountdown(long millisInFuture) {
            super(millisInFuture, 10L);
        }

        private void setExpiry(ExpiryCountdown expiry) {
            this.expiry = expiry;
        }

        /**
         * The bar is filled to its maximum first, so it ends full, and then the footer slides out
         * and CountdownFinishRunnable runs.
         */
        @Override
        public void onFinish() {
            progress.setProgress(progress.getMax());
            animateFooterOut(AnimationStyle.DEFAULT_ANIMATION, CountdownFinishRunnable.create(CouponDetailsFragment.this));
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // the seconds label only changes every tenth tick
            if (++tickCount % 10 == 0) {
                // The remaining time is shown as whole seconds rounded to nearest. For example,
                // 4567 ms becomes 4.567, which is shown as " 5".
                activationTimer.setText(String.format("%2.0f", millisUntilFinished / 1000D));
            }
            // The bar shows max times the elapsed fraction, capped at max. With max 100, a
            // fraction of 0.42 gives 42, and 1.3 gives 130, which is capped to 100.
            progress.setProgress(Math.min(progress.getMax(),
                    (int) (progress.getMax() * expiry.elapsedFraction())
            ));
        }
    }

}
