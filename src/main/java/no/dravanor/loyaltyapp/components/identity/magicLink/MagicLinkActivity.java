/*
 * Hosts the three-page magic-link flow in a NonSwipeableViewPager: reads the email from the
 * "EMAIL_ADDRESS" extra, builds a MagicLinkPagerAdapter with it, and styles the window and
 * background. Page changes come from MagicLinkPresenter, which keeps a 1-based page number and
 * calls goToPage; this class converts that number to the pager's 0-based index. Back presses go to
 * the presenter, which either steps back one page or asks the activity to close. On resume the
 * presenter reapplies its stored page.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.util.HashMap;

import app.ui.base.BaseTaskActivity;
import no.dravanor.loyaltyapp.components.identity.ColorResources;
import no.dravanor.loyaltyapp.components.identity.DrawableIds;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.consents.NonSwipeableViewPager;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.injection.LoginMembersInjector;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.login.BackgroundDrawables;

public final class MagicLinkActivity extends BaseTaskActivity<MagicLinkView, MagicLinkPresenter> implements ComponentHolder<LoginMembersInjector>, MagicLinkView {

    private HashMap viewCache;

    private LoginMembersInjector component;

    /**
     * Read in onCreate and handed to the pager adapter, which passes it only to the second page.
     */
    public String email;

    /**
     * Created anew in setupPager on each onCreate.
     */
    public MagicLinkPagerAdapter pagerAdapter;

    private final void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            // Let the window draw the system bar backgrounds
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.identity_magic_link_background_color));
        }

    }

    /**
     * Needs email to be set first, because the adapter captures it at construction; it must also
     * follow setContentView, so that the pager and contentView exist.
     */
    private final void setupPager() {
        FragmentManager fragmentManager = this.getFragmentManager();
        String emailAddress = this.email;

        this.pagerAdapter = new MagicLinkPagerAdapter(fragmentManager, emailAddress);
        NonSwipeableViewPager pager = (NonSwipeableViewPager) this.getCachedView(ViewIds.magicLinkPager);
        MagicLinkPagerAdapter adapter = this.pagerAdapter;

        pager.setAdapter(adapter);
        this.applyStatusBarColor();
        this.applyBackgroundImage();
    }

    /**
     * Builds the component once and injects this activity. It runs before super.onCreate, and
     * createPresenter reads this.component, so the component must exist when the presenter is
     * requested.
     */
    private final void initComponent() {
        if (this.component == null) {
            IdentityComponent.Builder builder = IdentityComponent.builder();
            builder.setDependencies(ComponentProvider.from(this.getApplication()));
            builder.setIdentityModule(new ActivityModule(this));
            this.component = builder.build();
        }

        LoginMembersInjector injector = this.component;

        injector.injectMagicLinkActivity(this);
    }

    /**
     * Uses the bg_login drawable, rewrapped by BackgroundDrawables when it is a bitmap. A missing
     * resource is printed, and the finally block then sets a null background.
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
     * Caches each lookup by id; a null result is stored but searched again on the next call.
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

    @Override
    public MagicLinkPresenter createPresenter() {
        LoginMembersInjector injector = this.component;

        // Returns whatever the component's getMagicLinkView supplies, with no null check.
        MagicLinkPresenter presenter = injector.getMagicLinkView();
        return presenter;
    }

    @Override
    public LoginMembersInjector getComponent() {
        return this.component;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The presenter calls this when back is pressed on the first page.
     */
    @Override
    public void closeActivity() {
        this.finish();
    }

    /**
     * Presenter pages are 1-based while showPage takes a 0-based index, so page 2 shows index 1.
     */
    @Override
    public void goToPage(int page) {
        ((NonSwipeableViewPager) this.getCachedView(ViewIds.magicLinkPager)).showPage(page - 1, true);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the activity directly; it closes only when the
        // presenter calls closeActivity from page 1.
        this.getPresenter().goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.initComponent();
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.activity_magic_link);
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        // The launching intent must carry extras, or getExtras returns null; a missing key gives a
        // null email, which is passed on to the adapter.
        String emailAddress = extras.getString("EMAIL_ADDRESS");
        this.email = emailAddress;
        this.setupPager();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.getPresenter().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the presenter, which also reapplies the stored page to the pager.
        this.getPresenter().registerEventBus();
    }
}
