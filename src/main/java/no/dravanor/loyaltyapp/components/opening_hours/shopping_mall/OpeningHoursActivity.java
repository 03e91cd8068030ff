/*
 * Screen that lists mall opening hours in a RecyclerView. It builds its dependency component
 * before the base onCreate, and the base class then gets the presenter from that component through
 * createPresenter. On every resume it asks the presenter to load. Results arrive through setData,
 * which hands the schedules and the current day to the adapter.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.modules.shared.core.mvp.lce.BaseRecyclerActivity;
import app.modules.shared.core.openinghours.DayProvider;
import app.modules.shared.core.openinghours.R;
import app.modules.shared.core.openinghours.di.AppModule;
import app.modules.shared.core.openinghours.di.component.OpeningHoursComponent;
import app.modules.shared.core.openinghours.di.component.OpeningHoursComponentFactory;
import app.modules.shared.core.openinghours.di.module.ActivityModule;
import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;

import java.util.List;

public class OpeningHoursActivity
		extends BaseRecyclerActivity<RecyclerView, List<DaySchedule>, FormElement, OpeningHoursPresenter>
		implements FormElement {
	DrawerDelegate toolbarDelegate;
	ThrowableMessageProvider errorHandler;
	OpeningHoursAdapter adapter;
	DayProvider dayProvider;

	private OpeningHoursComponent component;

	/**
	 * The resolvable flag is ignored; every error goes through the same message provider.
	 */
	@Override protected String getErrorMessage(Throwable error, boolean resolvable) {
		return errorHandler.toMessage(error);
	}

	@Override protected void attachBaseContext(Context base) {
		// Wrapping the base context with ViewPump lets its interceptors act on views inflated by
		// this activity.
		super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(base));
	}

	@Override public OpeningHoursPresenter createPresenter() {
		return component.presenter();
	}

	@Override public void setData(List<DaySchedule> days) {
		adapter.setItems(days, dayProvider.getToday());
	}

	@Override public void loadData(boolean invalidate) {
		getPresenter().load();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		// This must come first: component and the injected fields stay null until it runs, and
		// createPresenter and the lines below use them.
		injectDependencies();
		super.onCreate(savedInstanceState);
		// The layout is given to the delegate before the toolbar id and contentView are used.
		toolbarDelegate.setup(R.layout.activity_shopping_mall_opening_hours);
		toolbarDelegate.setupToolbar(R.id.toolbar);
		setupRecycler();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// The presenter is reset and the adapter set again, so the list is rebound for the new
		// intent.
		getPresenter().reset();
		contentView.setAdapter(adapter);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		// The drawer delegate gets the first chance at each menu item; the superclass handles only
		// the items it declines.
		return toolbarDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override protected void onResume() {
		super.onResume();
		toolbarDelegate.refresh();
		// Every return to the screen asks the presenter to load again; loadData ignores its
		// invalidate flag.
		loadData(false);
	}

	private void setupRecycler() {
		contentView.setLayoutManager(new LinearLayoutManager(this));
		contentView.setAdapter(adapter);
	}

	/**
	 * Builds a new component for each activity instance from the application and this activity,
	 * then has it inject this activity's fields.
	 */
	private void injectDependencies() {
		OpeningHoursComponentFactory.Builder builder = OpeningHoursComponentFactory.builder();
		builder.appModule(AppModule.create(getApplication()));
		builder.activityModule(new ActivityModule(this));
		component = builder.build();
		component.inject(this);
	}
}
