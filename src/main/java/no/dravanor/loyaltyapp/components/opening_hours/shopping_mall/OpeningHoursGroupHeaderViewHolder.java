/*
 * Renderer for a section header row. It inflates the group-header layout and caches the header
 * text view in setUpView, then shows the item's title on each render.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.modules.shared.core.openinghours.R;

public class OpeningHoursGroupHeaderViewHolder extends com.pedrogomez.renderers.Renderer<OpeningHoursAdapter.HeaderItem> {
	private TextView headerText;

	/**
	 * No listeners are attached; header rows only display the title.
	 */
	@Override protected void hookListeners(View view) {

	}

	@Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
		// Passing false for attach leaves it to the recycler to add the view to its parent.
		return inflater.inflate(R.layout.item_opening_hours_group_header, parent, false);
	}

	@Override
	public void render() {
		OpeningHoursAdapter.HeaderItem item = getContent();
		headerText.setText(item.title);
	}

	@Override
	protected void setUpView(View view) {
		headerText = (TextView) view.findViewById(R.id.header);
	}
}
