/*
 * Holds the available and selected interest lists for the fragment and writes them to a Bundle as
 * parcelable lists. On apply it pushes both back to the view, available first, so the adapter
 * exists before the selection is set on it.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

public class InterestsState implements RestorableViewState<InterestsView>
{

    private ArrayList<Interest> selectedInterests = new ArrayList<>();
    private ArrayList<Interest> availableInterests = new ArrayList<>();

    public InterestsState()
    {

    }

    @Override
    public void saveInstanceState(Bundle outState)
    {
        // These keys must match the ones read in restoreInstanceState.
        outState.putParcelableArrayList("available", availableInterests);
        outState.putParcelableArrayList("selected", selectedInterests);
    }

    

    @Override
    public void apply(InterestsView view, boolean newState)
    {
        // Order matters: showInterests builds the adapter that showSelectedInterests then updates.
        view.showInterests(availableInterests);
        view.showSelectedInterests(selectedInterests);
    }

    public RestorableViewState<InterestsView> restoreInstanceState(Bundle savedInstanceState)
    {
        // Replaces both lists with the ones from the bundle; a key with no entry yields null.
        availableInterests = savedInstanceState.getParcelableArrayList("available");
        selectedInterests = savedInstanceState.getParcelableArrayList("selected");
        return this;
    }

    public void setAvailable(List<Interest> interests)
    {
        // Copies into the existing list instead of keeping a reference to the caller's list.
        this.availableInterests.clear();
        availableInterests.addAll(interests);
    }

    public void setSelected(List<Interest> interests)
    {
        this.selectedInterests.clear();
        selectedInterests.addAll(interests);
    }
}
