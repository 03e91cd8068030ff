/*
 * Binds a view's click to posting a new TermsEvent on the default EventBus. getKey returns the
 * fixed key "terms_and_conditions", and TermsEvent carries no data.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

public class TermsClickListener implements ClickTarget {

	@Override
	public void bindClick(View button) {
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// publish event that someone clicked Terms and Conditions button
        org.greenrobot.eventbus.EventBus.getDefault().post(new TermsEvent());
	}

	@Override
	public String getKey() {
        return "terms_and_conditions";
    }

	public class TermsEvent {
	}
}
