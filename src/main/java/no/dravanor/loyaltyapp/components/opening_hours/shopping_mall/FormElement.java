package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

import app.ui.base.MvpView;

/**
 * The mall opening hours screen as its presenter sees it: loading, the formatted schedules, or an
 * error.
 */
public interface FormElement extends MvpView, MvpLceView<List<DaySchedule>> {
}
