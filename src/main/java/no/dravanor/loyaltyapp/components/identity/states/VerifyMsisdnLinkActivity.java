/*
 * Screen that completes phone-number verification from a link. onCreate injects dependencies,
 * reads the msisdn and token extras and stores them in the presenter. onResume then asks the
 * presenter to verify them. The presenter answers through the VerifyMsisdnView methods: it
 * switches contentView and errorView, shows toasts and, on success, calls finishVerification.
 * Every finish in this class goes through finishAfterAction, which may start a post-authentication
 * intent, notify the AuthListener, or do neither. The injected fields must be set before these
 * paths run, because each access throws when they are absent.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;

import javax.inject.Inject;

import app.ui.base.BaseTaskActivity;
import app.resources.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.identity.AuthListener;
import no.dravanor.loyaltyapp.components.identity.DrawableIds;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.injection.LoginMembersInjector;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.login.BackgroundDrawables;

public final class VerifyMsisdnLinkActivity extends BaseTaskActivity<VerifyMsisdnView, VerifyMsisdnPresenter> implements ComponentHolder<LoginMembersInjector>, VerifyMsisdnView {

    /**
     * Notified through onAuthChanged when the screen exits as task root with no intent to start,
     * and when the menu item handled in onOptionsItemSelected is chosen;
     * VerifyMsisdnLinkActivity_MembersInjector assigns this field.
     */
    @Inject
    public AuthListener launcherNavigator;
    /**
     * Turns the post-authentication extra from the launching intent into the intent that
     * finishAfterAction may start.
     */
    @Inject
    public IntentTransformer postAuthenticationIntentInterceptor;
    /**
     * Created lazily by findCachedViewById; maps view ids to views found in the current layout.
     */
    private HashMap _$_findViewCache;
    /**
     * Built once in injectDependencies; createPresenter and getComponent read it, so it stays null
     * until onCreate has run.
     */
    private LoginMembersInjector component;

    /**
     * Extra keys for the phone number and token that onCreate requires on the launching intent.
     */
    private final String msisdnKey = "msisdn";
    private final String tokenKey = "token";

    /**
     * Copied from the extras in onCreate and passed to the presenter; they stay null when onCreate
     * returns early.
     */
    public String msisdn;
    public String token;

    public VerifyMsisdnLinkActivity() {
    }

    /**
     * Hands the code to setResult before finish so the calling activity receives it.
     */
    private final void finishWithResult(int requestCode) {
        setResult(requestCode);
        finish();
    }

    /**
     * The extra may be absent, and whatever the transformer makes of it may be null;
     * finishAfterAction treats null as nothing to start. Throws if the transformer was not
     * injected.
     */
    private final Intent getPostAuthenticationIntent() {
        Intent intentDataRegistration = getIntent().getParcelableExtra("no.dravanor.loyaltyapp.post_authentication_intent");
        IntentTransformer intentTransformer = postAuthenticationIntentInterceptor;
        if (intentTransformer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postAuthenticationIntentInterceptor");
            throw null;
        }

        return intentTransformer.transform(intentDataRegistration);
    }

    /**
     * Builds the component only on the first call, from application-level dependencies plus an
     * ActivityModule for this activity, then injects this activity's fields; later calls reuse the
     * same component.
     */
    private final void injectDependencies() {
        if (component == null) {
            IdentityComponent.Builder builder = IdentityComponent.builder();
            builder.setDependencies(ComponentProvider.from(getApplication()));
            builder.setIdentityModule(new ActivityModule(this));
            component = builder.build();
        }

        LoginMembersInjector loginMembersInjector = this.component;
        if (loginMembersInjector != null) {
            loginMembersInjector.injectVerifyMsisdnLinkActivity(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Bitmap backgrounds are rewrapped by BackgroundDrawables.create with bottom, horizontally
     * filling and vertically clipped gravity; other drawable types are used as loaded. If the
     * resource is missing, the exception is logged and the finally block still runs, setting
     * contentView's background to null.
     */
    private final void setContentBackground() {
        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable(this, DrawableIds.bg_login);
            if (drawable instanceof BitmapDrawable) {
                drawable = BackgroundDrawables.create(getResources(),
                        ((BitmapDrawable) drawable).getBitmap(),
                        "bottom|fill_horizontal|clip_vertical");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } finally {
            View view = findViewById(ViewIds.contentView);
            Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<View>(R.id.contentView)");
            view.setBackground(drawable);
        }

    }

    /**
     * For example, finishVerification passes 2: if a post-authentication intent exists it is
     * started, otherwise the AuthListener is notified only when this activity is the task root.
     * The missing-extras path in onCreate passes 0, which never starts that intent. In every case
     * setResult receives the same code and the activity finishes.
     */
    private final void finishAfterAction(int requestCode) {
        // Result codes 2-4 continue to the pending post-authentication intent, if any.
        boolean performPostAction = requestCode == 2
                || requestCode == 3
                || requestCode == 4;

        // Fetched even when performPostAction is false, so a missing transformer throws on every
        // exit.
        Intent intentDataRegistration = getPostAuthenticationIntent();

        if (performPostAction && intentDataRegistration != null) {
            startActivity(intentDataRegistration);
        } else if (isTaskRoot()) {
            AuthListener authListener = this.launcherNavigator;
            if (authListener != null) {
                authListener.onAuthChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("launcherNavigator");
                throw null;
            }
        }

        finishWithResult(requestCode);
    }

    @Override
    public void showLinkExpired() {
        ToastUtils.showToastById(this, StringRes.identity_verification_link_expired, 0);
    }

    /**
     * Looks each id up once while it resolves to a view. A null result is stored, but it reads
     * back as a miss, so that id is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Takes the presenter from the component, so injectDependencies must have run first; throws if
     * the component or the presenter it returns is null.
     */
    @Override
    public VerifyMsisdnPresenter createPresenter() {
        LoginMembersInjector injector = this.component;
        if(this.component != null) {
            VerifyMsisdnPresenter verifyMsisdnPresenterActivity = injector.getVerifyMsisdnPresenter();
            if (verifyMsisdnPresenterActivity != null) {
                return verifyMsisdnPresenterActivity;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public LoginMembersInjector getComponent() {
        return component;
    }

    /**
     * Wraps the base context with ViewPump so views inflated for this activity pass through its
     * interceptors; a null context throws.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkParameterIsNotNull(newBase, "newBase");
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    /**
     * The Throwable is not inspected. contentView and errorView get the opposite visibilities to
     * the ones showLoading gives them.
     */
    @Override
    public void showError(Throwable error) {
        LinearLayout layout = (LinearLayout)this.findCachedViewById(ViewIds.contentView);
        Intrinsics.checkExpressionValueIsNotNull(layout, "contentView");
        layout.setVisibility(8);
        layout = (LinearLayout)this.findCachedViewById(ViewIds.errorView);
        Intrinsics.checkExpressionValueIsNotNull(layout, "errorView");
        layout.setVisibility( 0);
    }

    @Override
    public void showLoading() {
        LinearLayout layout = (LinearLayout)this.findCachedViewById(ViewIds.contentView);
        Intrinsics.checkExpressionValueIsNotNull(layout, "contentView");
        layout.setVisibility( 0);
        layout = (LinearLayout)this.findCachedViewById(ViewIds.errorView);
        Intrinsics.checkExpressionValueIsNotNull(layout, "errorView");
        layout.setVisibility( 8);
    }

    /**
     * Code 2 is one of the codes that lets finishAfterAction start the post-authentication intent.
     */
    @Override
    public void finishVerification() {
        finishAfterAction(2);
    }

    /**
     * injectDependencies runs before super.onCreate so the component exists before createPresenter
     * can be reached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.activity_verify_msisdn_link);

        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // Both extras are required. Without them the link is reported as expired and the screen
        // closes before the presenter receives any credentials.
        Bundle extras = intent.getExtras();
        if (extras == null || extras.getString(this.msisdnKey) == null || extras.getString(this.tokenKey) == null) {
            showLinkExpired();
            finishAfterAction(0);
            return;
        }
        // The extras are read again from the same intent; the check above guarantees that both
        // strings are non-null here.
        String msisdnTempString = intent.getExtras().getString(this.msisdnKey);
        Intrinsics.checkExpressionValueIsNotNull(msisdnTempString, "intent.extras.getString(MSISDN_DATA)");
        this.msisdn = msisdnTempString;
        Intent tokenIntent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(tokenIntent, "intent");
        String tokenTempString = tokenIntent.getExtras().getString(this.tokenKey);
        Intrinsics.checkExpressionValueIsNotNull(tokenTempString, "intent.extras.getString(TOKEN_DATA)");
        this.token = tokenTempString;

        ((Button)this.findCachedViewById(ViewIds.errorRetry)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                VerifyMsisdnLinkActivity.this.getPresenter().verify();
            }
        });
        this.setContentBackground();
        // The credentials are only stored here; they are sent when verify runs, which onResume
        // triggers through refresh after onCreate has finished.
        VerifyMsisdnPresenter presenter = this.getPresenter();
        String msisdnString = this.msisdn;
        if (msisdnString != null) {
            String tokenString = this.token;
            if (tokenString != null) {
                presenter.setCredentials(msisdnString, tokenString);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("token");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("msisdn");
            throw null;
        }
    }

    /**
     * One menu item id is handled by notifying the AuthListener without finishing; all other items
     * go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean handled;
        if (item.getItemId() == 16908332) {
            AuthListener authListener = this.launcherNavigator;
            if(authListener != null) {
                authListener.onAuthChanged();
                handled = true;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("launcherNavigator");
                throw null;
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Verification is repeated on every resume, so returning to this screen sends the stored
     * credentials again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().refresh();
    }

    @Override
    public void showVerified() {
        ToastUtils.showToastById(this, StringRes.identity_verification_link_verified, 0);
    }
}
