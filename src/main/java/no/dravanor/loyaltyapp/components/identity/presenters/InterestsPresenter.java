/*
 * Contract the interest fragments call: save a chosen list, and ask for the current selection to
 * be shown.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import java.util.List;

import app.ui.base.MvpPresenter;

public interface InterestsPresenter extends MvpPresenter<InterestsView>
{
    void saveSelectedInterests(List<Interest> interests);

    void loadInterests();
}
