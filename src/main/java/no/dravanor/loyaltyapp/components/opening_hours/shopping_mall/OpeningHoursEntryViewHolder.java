/*
 * Renderer for one schedule row. It inflates the entry layout and caches its header and details
 * text views in setUpView, then writes the item's label and hours into them on each render.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.modules.shared.core.openinghours.R;

public class OpeningHoursEntryViewHolder extends com.pedrogomez.renderers.Renderer<OpeningHoursAdapter.EntryItem> {
	private TextView headerText;
	private TextView detailsText;

	/**
	 * No listeners are attached; the rows only display text.
	 */
	@Override protected void hookListeners(View view) {

	}

	@Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.item_opening_hours_entry, parent, false);
	}

	@Override
	public void render() {
		OpeningHoursAdapter.EntryItem item = getContent();
		headerText.setText(item.label);
		detailsText.setText(item.hours);
	}

	@Override
	protected void setUpView(View view) {
		// setUpView must run before render, because render writes into these cached views.
		headerText = (TextView) view.findViewById(R.id.header);
		detailsText = (TextView) view.findViewById(R.id.details);
	}
}
