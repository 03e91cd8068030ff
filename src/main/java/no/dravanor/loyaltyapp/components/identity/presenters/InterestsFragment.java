/*
 * Base fragment for the interest-selection screen. It shows the checkbox list, sends the checked
 * interests to its presenter when submit is tapped, and disables submit while a save is in flight.
 * The list and the selection are mirrored into an InterestsState, so that after a restore the view
 * state re-applies them instead of the presenter loading them again. Subclasses supply injection
 * through injectComponent, which runs in onCreate, and supply the presenter.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import app.ui.base.BaseViewStateFragment;
import app.resources.ButtonStateUtils;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public abstract class InterestsFragment extends BaseViewStateFragment<InterestsView, InterestsPresenter> implements InterestsView, View.OnClickListener
{
    ListView interestList;
    Button submitButton;

    /**
     * Created anew by showInterests and null until the first list arrives.
     */
    protected InterestsAdapter adapter;

    private void bindViews(View view)
    {
        interestList = (ListView) view.findViewById(ViewIds.interest_list);
        submitButton = (Button) view.findViewById(ViewIds.submit);
        submitButton.setOnClickListener(this);
    }

    private void submitSelection()
    {
        // Sends whatever is checked at this moment; if nothing is checked, an empty list is sent.
        getPresenter().saveSelectedInterests(adapter.getSelectedItems());
    }

    @Override
    public RestorableViewState<InterestsView> createViewState()
    {
        return new InterestsState();
    }

    @Override
    public InterestsState getViewState()
    {
        // The cast holds because createViewState returns an InterestsState.
        return (InterestsState) viewState;
    }

    @Override
    public void showLoading()
    {
        ButtonStateUtils.disableButton(submitButton);
    }


    @Override
     public void showInterests(List<Interest> availableInterests)
    {
        // Copies the list so the adapter holds its own items; each call builds a new adapter,
        // which starts with every box unchecked.
        adapter = new InterestsAdapter(getActivity(),  LayoutRes.fragment_profile_interests_item, new ArrayList<>(availableInterests));
        interestList.setAdapter(adapter);
        interestList.setOnItemClickListener(adapter.getItemClickListener());
        // Recording the list in the view state lets it be written to the bundle and shown again
        // after recreation.
        getViewState().setAvailable(availableInterests);
    }

    @Override
    public void showSelectedInterests(List<Interest> selectedInterests)
    {

        adapter.setSelectedItems(selectedInterests);
        getViewState().setSelected(selectedInterests);
    }

    @Override
    public void hideLoading()
    {
        ButtonStateUtils.enableButton(submitButton);
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == ViewIds.submit)
        {
            submitSelection();
        }
    }

    @Override
    public void onNewViewStateInstance() {}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        injectComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      return inflater.inflate(LayoutRes.fragment_profile_interests, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // User toggles live only in the adapter, so they are copied into the view state before it
        // is saved; this is skipped when no list has been shown yet.
        if (adapter != null)
        {
            List<Interest> interests = adapter.getSelectedItems();

            getViewState().setSelected(interests);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Views are bound first, so anything the superclass call triggers on this view finds
        // submitButton and interestList already set.
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
        /* on restore the selection comes back from the view state */
        if (savedInstanceState == null)
        {
            getPresenter().loadInterests();
        }
    }


    protected abstract void injectComponent();
}
