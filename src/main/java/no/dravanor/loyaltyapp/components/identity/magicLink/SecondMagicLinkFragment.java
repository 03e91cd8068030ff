/*
 * Screen for the second magic link step: it shows the email it was created with and, when the send
 * button is tapped, asks its presenter to mail a link to that address. onCreate builds the
 * identity component, injects the fragment's fields through it, and reads the email from the
 * arguments that Factory.newInstance sets; the same component later supplies the presenter.
 * onResume and onPause start and stop the presenter's event listening, and the presenter calls
 * back into showLoading, showContent and showError. Views are looked up through an id-keyed cache
 * that is emptied when the view hierarchy is destroyed.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.base.BaseMvpFragment;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.injection.LoginMembersInjector;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;

/**
 * Fragment for second step of magic link login
 */
public final class SecondMagicLinkFragment extends BaseMvpFragment<MagicLinkSecondView, MagicLinkSecondPresenter>
        implements MagicLinkSecondView {
    /**
     * Set by injection; showError throws UninitializedPropertyAccessException if it is still null.
     */
    public ThrowableMessageProvider errorMessageFactory;

    /**
     * Filled in onCreate from the EMAIL_ADDRESS argument, then read by onViewCreated and by the
     * send button.
     */
    private String emailAddress;

    /**
     * Built at most once per fragment instance and reused both for field injection and for
     * createPresenter.
     */
    private LoginMembersInjector loginComponent;

    /**
     * Maps view id to View; a cached null entry looks the same as a miss, so that id is looked up
     * again on the next call.
     */
    private HashMap viewCache;

    public static final Factory Factory = new Factory((DefaultConstructorMarker) null);
    /**
     * Static accessor used by the click listener; throws UninitializedPropertyAccessException if
     * onCreate has not stored the email yet.
     */
    public static final String getEmailAddress(SecondMagicLinkFragment fragment) {
        String email = fragment.emailAddress;
        if (email == null) {
            Intrinsics.throwUninitializedPropertyAccessException("email");
            throw null;
        }
        return email;
    }

    private final void injectDependencies() {
        // A component is built only on the first call, and the fragment must already be attached
        // to an activity, or the null check below throws.
        if (this.loginComponent == null) {
            IdentityComponent.Builder builder = IdentityComponent.builder();
            Activity activity = this.getActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            Application application = activity.getApplication();
            builder.setDependencies(ComponentProvider.from(application));
            builder.setIdentityModule(new ActivityModule(this.getActivity()));
            this.loginComponent = builder.build();
        }

        LoginMembersInjector injector = this.loginComponent;
        if (injector != null) {
            injector.injectMagicLinkFields(this);
        }

    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns null without caching anything when the fragment has no view yet, so the lookup is
     * retried once onCreateView has run.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return (View)null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


    @Override
    public void showLoading() {
        // The visibility values are the Android View constants, 8 for GONE and 0 for VISIBLE, so
        // the form is hidden and the progress bar shown.
        RelativeLayout contentView = (RelativeLayout)this.findCachedView(ViewIds.magicLinkContentView);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "magicLinkContentView");
        contentView.setVisibility(8);
        BrandedProgressBar loadingView = (BrandedProgressBar)this.findCachedView(ViewIds.magicLinkLoadingView);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "magicLinkLoadingView");
        loadingView.setVisibility(0);
    }

    @Override
    public void showError(Throwable error){
        Intrinsics.checkParameterIsNotNull(error, "error");
        Activity activity = this.getActivity();
        ThrowableMessageProvider messageProvider = this.errorMessageFactory;
        if (messageProvider != null) {
            // The injected provider turns the error into user text, which is shown as a toast on
            // the current activity.
            ToastUtils.showToast(activity, messageProvider.toMessage(error), 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("errorMessageFactory");
            throw null;
        }
    }

    @Override
    public MagicLinkSecondPresenter createPresenter() {
        // Depends on onCreate having run injectDependencies first; with no component this throws
        // NullPointerException.
        LoginMembersInjector injector = this.loginComponent;
        if (injector == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            MagicLinkSecondPresenter presenter = injector.getMagicLinkRouter();
            Intrinsics.checkExpressionValueIsNotNull(presenter, "loginComponent!!.magicLi\u2026SecondFragmentPresenter()");
            return presenter;
        }
    }

    @Override
    public void showContent() {
        RelativeLayout contentView = (RelativeLayout)this.findCachedView(ViewIds.magicLinkContentView);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "magicLinkContentView");
        contentView.setVisibility(0);
        BrandedProgressBar loadingView = (BrandedProgressBar)this.findCachedView(ViewIds.magicLinkLoadingView);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "magicLinkLoadingView");
        loadingView.setVisibility(8);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that loginComponent and the injected fields are
        // set before the base class's onCreate runs.
        this.injectDependencies();
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been created with an EMAIL_ADDRESS argument, as
        // Factory.newInstance does; a missing value fails the not-null check.
        String email = this.getArguments().getString("EMAIL_ADDRESS");
        Intrinsics.checkExpressionValueIsNotNull(email, "arguments.getString(Magi\u2026nkActivity.EMAIL_ADDRESS)");
        this.emailAddress = email;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutRes.fragment_second_magic_link, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped to keep a recreated
        // view from reusing them.
        this.clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        MagicLinkSecondPresenter presenter = this.getPresenter();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MagicLinkSecondPresenter presenter = this.getPresenter();
        // Shows the form and registers the presenter for magic link result events while the
        // fragment is in the foreground.
        presenter.startListening();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView targetEmailView = (TextView)this.findCachedView(ViewIds.magicLinkTargetEmail);
        Intrinsics.checkExpressionValueIsNotNull(targetEmailView, "magicLinkTargetEmail");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The description resource is a format string that takes one argument, the email, which
        // String.format puts in place of its placeholder.
        String format = this.getString(StringRes.identity_magic_link_second_my_email_description);
        Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.ident\u2026ond_my_email_description)");
        Object[] formatArgs = new Object[]{this.emailAddress};
        if (this.emailAddress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("email");
            throw null;
        } else {
            String text = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            targetEmailView.setText((CharSequence)text);
            ((Button)this.findCachedView(ViewIds.magicLinkSendButton)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Each tap sends a new request for the stored email, and the presenter
                    // switches the view to loading first.
                    MagicLinkSecondPresenter presenter = SecondMagicLinkFragment.this.getPresenter();
                    presenter.requestMagicLink(SecondMagicLinkFragment.getEmailAddress(SecondMagicLinkFragment.this));
                }
            }));
        }
    }

    /**
     * Creates the fragment with its email stored in the arguments bundle under EMAIL_ADDRESS, the
     * key that onCreate reads back.
     */
    public static final class Factory {
        public final SecondMagicLinkFragment newInstance(String email) {
            Intrinsics.checkParameterIsNotNull(email, "email");
            SecondMagicLinkFragment fragment = new SecondMagicLinkFragment();
            Bundle arguments = new Bundle();
            arguments.putString("EMAIL_ADDRESS", email);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
