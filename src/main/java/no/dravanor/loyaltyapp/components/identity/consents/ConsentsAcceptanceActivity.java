/*
 * Hosts the consents acceptance screen. It builds the consents component, lets it create the
 * presenter, finds the pager and loading view, then starts the presenter, which calls back through
 * the view methods here. Pages sit on a NonSwipeableViewPager fed by a ConsentsPagerAdapter, so
 * only the presenter moves between them, with showPage. Every ending of the flow goes through
 * showCompleted, which returns RESULT_OK.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import app.resources.ToastUtils;
import app.ui.base.BaseTaskActivity;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsComponent;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsSubcomponent;

/**
 * The consents acceptance flow: a first page, then one page per consent the member has not
 * answered, on a pager the member cannot swipe; it finishes once the answers are saved.
 */
public class ConsentsAcceptanceActivity extends BaseTaskActivity<ConsentsAcceptanceView, ConsentsAcceptancePresenter>
        implements ConsentsAcceptanceView, ComponentHolder<ConsentsSubcomponent> {
    /**
     * Built once per activity instance by initComponent, then used by getComponent and
     * createPresenter.
     */
    private ConsentsSubcomponent component;

    NonSwipeableViewPager pager;
    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component must exist before super.onCreate, which creates the presenter.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_consents_acceptance);
        pager = (NonSwipeableViewPager) findViewById(ViewIds.consents);
        loadingView = findViewById(ViewIds.loadingView);
        // This must come after the views are found, because start may call showLoading or
        // showCompleted straight away.
        getPresenter().start();
    }

    protected void initComponent() {
        // A component that already exists is reused, but injection still runs on every call.
        if (component == null) {
            ConsentsComponent.Builder builder = ConsentsComponent.builder();
            builder.consentsModule(ComponentProvider.from(getApplication()));
            builder.appComponent(new ActivityModule(this));
            component = builder.build();
        }
        component.injectAcceptanceActivity(this);
    }

    @Override
    public ConsentsSubcomponent getComponent() {
        return component;
    }

    @Override
    public ConsentsAcceptancePresenter createPresenter() {
        return component.getConsentsRepository();
    }

    @Override
    public void showPages(List<ConsentPageFragment.ConsentPage> pages) {
        // Each call builds a fresh adapter over the given list, so a repeated profile sync
        // replaces all the pages.
        pager.setAdapter(new ConsentsPagerAdapter(getFragmentManager(), pages));
    }

    @Override
    public void showPage(int position) {
        pager.showPage(position, true);
    }

    @Override
    public void showLoading() {
        // The loading view and the pager are never shown together; hideLoading reverses both
        // settings.
        loadingView.setVisibility(View.VISIBLE);
        pager.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveError() {
        ToastUtils.showToastById(this, StringRes.identity_consents_save_error, Toast.LENGTH_SHORT);
    }

    @Override
    public void showCompleted() {
        // RESULT_OK is set on every ending, including when there was no session or the sync
        // failed, because the presenter routes those cases through here too.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so views inflated in this activity pass through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
