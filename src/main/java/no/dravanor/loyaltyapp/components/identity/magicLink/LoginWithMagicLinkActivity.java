/*
 * Handles an opened magic link: reads the one-time code from the "otp" extra, builds the
 * dependency component, and passes the code to MagicLinkLoginPresenter, which pairs it with the
 * stored email and starts the login. The presenter answers through the MagicLinkLoginView methods.
 * Sending and error states toggle two layouts, an invalid link shows a toast and opens login, and
 * success goes through handleMagicLinkResult. The presenter listens to the event bus only between
 * onResume and onPause.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.HashMap;

import app.ui.base.BaseTaskActivity;
import app.resources.ToastUtils;
import no.dravanor.loyaltyapp.components.identity.AuthListener;
import no.dravanor.loyaltyapp.components.identity.ColorResources;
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
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;

public final class LoginWithMagicLinkActivity extends BaseTaskActivity<MagicLinkLoginView, MagicLinkLoginPresenter> implements ComponentHolder<LoginMembersInjector>,
        MagicLinkLoginView {

    /**
     * Set during initComponent by the injector; notified when a finished login has no
     * post-authentication intent to launch and this is the task root, and when the matched menu
     * item is selected.
     */
    public AuthListener launcherNavigator;

    /**
     * Set during initComponent by the injector; rewrites the post-authentication intent before it
     * is checked and launched.
     */
    public IntentTransformer postAuthenticationIntentInterceptor;

    /**
     * Maps view ids to the views found by getCachedView; created on first use.
     */
    private HashMap viewCache;

    private LoginMembersInjector component;

    /**
     * One-time code read from the launching intent in onCreate; null if the extra is missing.
     */
    public String otp;

    private final String otpExtraKey = "otp";

    /**
     * Window.setStatusBarColor exists only from API 21, so older versions keep the theme's status
     * bar color.
     */
    private final void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            // Let the window draw the system bar backgrounds
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.identity_magic_link_background_color));
        }
    }

    private final void finishWithResult(int result) {
        this.setResult(result);
        this.finish();
    }

    /**
     * Returns the intent to open after login, or null. The intent stored under the
     * post-authentication extra goes through the interceptor first. A null result, an intent that
     * resolves to no activity, or one that resolves to an activity in another package all yield
     * null. For example, an intent resolving to a component of this app passes, while one
     * resolving to another app's activity does not.
     */
    private final Intent createPostAuthenticationIntent() {
        Intent originalIntent = (Intent) this.getIntent().getParcelableExtra("no.dravanor.loyaltyapp.post_authentication_intent");
        IntentTransformer interceptor = this.postAuthenticationIntentInterceptor;

        Intent transformed = interceptor.transform(originalIntent);
        if (transformed == null) {
            return null;
        }

        ComponentName target = transformed.resolveActivity(this.getPackageManager());
        if (target == null || !this.getPackageName().equals(target.getPackageName())) {
            return null;
        }

        // Clears all four URI grant flags, so the started activity receives no read, write,
        // persistable or prefix URI permissions through this intent, whatever flags it carried.
        transformed.setFlags(transformed.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return transformed;
    }

    /**
     * Builds the component once per activity instance, then injects launcherNavigator and
     * postAuthenticationIntentInterceptor. It runs before super.onCreate, and createPresenter
     * reads this.component, so the component has to exist by the time the presenter is requested.
     */
    private final void initComponent() {
        if (this.component == null) {
            IdentityComponent.Builder builder = IdentityComponent.builder();
            builder.setDependencies(ComponentProvider.from(this.getApplication()));
            builder.setIdentityModule(new ActivityModule(this));
            this.component = builder.build();
        }

        LoginMembersInjector injector = this.component;

        injector.injectLoginWithMagicLinkActivity(this);
    }

    /**
     * Sets the background of contentView from the bg_login drawable. A bitmap drawable is
     * rewrapped by BackgroundDrawables with the given gravity string; any other drawable is used
     * as is. If the resource is missing, the exception is printed and the finally block sets a
     * null background.
     */
    private final void applyBackgroundImage() {
        Drawable background = null;

        try {
            background = androidx.core.content.ContextCompat.getDrawable(this, DrawableIds.bg_login);
            if (background instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                background = BackgroundDrawables.create(this.getResources(), bitmap, "bottom|fill_horizontal|clip_vertical");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } finally {
            View contentView = this.findViewById(ViewIds.contentView);
            contentView.setBackground(background);
        }

    }

    /**
     * Result codes 2, 3 and 4 count as success, and showLoginSuccess passes 2. With a success code
     * and a usable post-authentication intent, that intent is started. Otherwise, and only if this
     * activity is the root of its task, the navigator is notified. Either way, the activity then
     * finishes with the code as its result.
     */
    private final void handleMagicLinkResult(int result) {
        boolean shouldLaunch = result == 2 || result == 3 || result == 4;
        Intent intent = this.createPostAuthenticationIntent();
        if (shouldLaunch && intent != null) {
            this.startActivity(intent);
        } else if (this.isTaskRoot()) {
            AuthListener navigator = this.launcherNavigator;

            navigator.onAuthChanged();
        }

        this.finishWithResult(result);
    }

    /**
     * Looks each view up once and keeps it. A null lookup is stored too, but because get then
     * returns null, the next call searches again.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Takes the presenter from the component built in initComponent; a null presenter fails here
     * with NullPointerException instead of failing later.
     */
    @Override
    public MagicLinkLoginPresenter createPresenter() {
        LoginMembersInjector injector = this.component;

        MagicLinkLoginPresenter presenter = injector.getMagicLinkPresenter();
        if (presenter == null) {
            throw new NullPointerException();
        }

        return presenter;
    }

    @Override
    public LoginMembersInjector getComponent() {
        return this.component;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so that view inflation passes through its
        // interceptors.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void showSendError(Throwable error) {
        // Hides the sending layout and shows the error layout, which holds the retry button wired
        // in onCreate; the Throwable itself is not displayed.
        RelativeLayout sendingContentView = (RelativeLayout) this.getCachedView(ViewIds.magicLinkSendingContentView);
        sendingContentView.setVisibility(View.GONE);
        RelativeLayout sendingErrorView = (RelativeLayout) this.getCachedView(ViewIds.magicLinkSendingErrorView);
        sendingErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSending() {
        // The reverse of showSendError: shows the sending layout and hides the error layout, both
        // when a login starts and when it is retried.
        RelativeLayout sendingContentView = (RelativeLayout) this.getCachedView(ViewIds.magicLinkSendingContentView);
        sendingContentView.setVisibility(View.VISIBLE);
        RelativeLayout sendingErrorView = (RelativeLayout) this.getCachedView(ViewIds.magicLinkSendingErrorView);
        sendingErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showLoginSuccess() {
        this.handleMagicLinkResult(2);
    }

    @Override
    public void showInvalidLinkError() {
        ToastUtils.showToastById(this, StringRes.identity_magic_link_invalid, 0);
    }

    @Override
    public void navigateToLogin() {
        // Open the login screen in a new, cleared task
        this.startActivity(new Intent(this, LoginActivity.class).addFlags(268468224));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.initComponent();
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.activity_login_with_magic_link);
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        // getExtras() is null when the intent carries no extras; that or a missing
        // "otp" key gives null, and the presenter then reports an invalid link.
        String receivedOtp = extras != null ? extras.getString(otpExtraKey) : null;
        otp = receivedOtp;
        // Retry re-runs the login with the code and email the presenter already holds.
        Button retryButton = (Button) this.getCachedView(ViewIds.magicLinkSendingRetryButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginWithMagicLinkActivity.this.getPresenter().retryLogin();
            }
        });
        // Runs after setContentView, because applyBackgroundImage looks up contentView in the
        // inflated layout.
        this.applyStatusBarColor();
        this.applyBackgroundImage();
        MagicLinkLoginPresenter presenter = this.getPresenter();
        String currentOtp = this.otp;

        // Starts the login at once; a null code makes the presenter show the invalid-link error
        // and open the login screen.
        presenter.onOtpReceived(currentOtp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The one matched item notifies the navigator and is reported as handled; every other item
        // goes to the superclass.
        if (item.getItemId() != 16908332) {
            handled = super.onOptionsItemSelected(item);
        } else {
            AuthListener navigator = this.launcherNavigator;

            navigator.onAuthChanged();
            handled = true;
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops event delivery while paused; onResume registers the presenter again, so login
        // results reach it only while the activity is in the foreground.
        this.getPresenter().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.getPresenter().registerEventBus();
    }
}
