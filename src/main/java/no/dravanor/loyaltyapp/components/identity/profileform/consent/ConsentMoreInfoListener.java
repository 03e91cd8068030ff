/*
 * Opens the owning factory's more-info dialog on click, passing the definition's more-info text as
 * read at click time.
 */
package no.dravanor.loyaltyapp.components.identity.profileform.consent;

import android.view.View;

final class ConsentMoreInfoListener implements View.OnClickListener
{
    private final ConsentFieldFactory owner;

    private ConsentMoreInfoListener(ConsentFieldFactory owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(ConsentFieldFactory owner) {
        return new ConsentMoreInfoListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showMoreInfo(view, owner.config.moreInfo);
    }
}
