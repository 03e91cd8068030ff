/*
 * Shows the points history as a list. On attach it builds its own component to receive both
 * presenters. The view attaches to the presenter once created and detaches when destroyed. The
 * first showPoints call after a view is created hooks pagination onto the list, and later status
 * and rewards updates refresh the adapter's transactions from the latest state.
 */
package no.dravanor.loyaltyapp.components.rewards.presentation.reward;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import no.dravanor.loyaltyapp.components.rewards.injection.DaggerRewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.injection.module.RewardsActivityModule;
import no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.screens.PaginationPresenter;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;
import no.dravanor.loyaltyapp.components.rewards.screens.shop.RewardsScreenPresenter;
import no.dravanor.loyaltyapp.components.rewards.screens.shop.RewardsScreenView;
import no.dravanor.loyaltyapp.components.rewards.v.m.StatusItemAdapter;

/**
 * The third rewards page: the member's points history, loaded page by page as it scrolls.
 */
public final class RewardFragment extends Fragment implements RewardsScreenView {
    public RewardsScreenPresenter presenter;
    public PaginationPresenter paginationPresenter;
    /**
     * Created with the fragment, so it outlives each view, and every new list created in
     * onCreateView reuses it.
     */
    private final StatusItemAdapter adapter = new StatusItemAdapter();
    private RecyclerView list;
    /**
     * Null until the first showPoints call, and null again after the view is destroyed. That null
     * is what marks the next showPoints call as the first.
     */
    private RewardsViewState state;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so presenter and paginationPresenter are set
        // before any later lifecycle step reads them.
        DaggerRewardsComponent2.builder()
                .setDependencies(RewardsComponentHolder.INSTANCE.getComponent(requireActivity().getApplication()))
                .setRewardsModule(new RewardsActivityModule(requireActivity()))
                .build()
                .injectRewardFragment(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only after the list exists, because showPoints can hand the list to pagination.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        // Cleared so that a recreated view treats its next showPoints call as the first and
        // re-attaches pagination to the new list.
        state = null;
        list = null;
        super.onDestroyView();
    }

    @Override
    public void onStatusUpdated() {
        // Calls made before any state arrives, or while no status is loaded, change nothing.
        if (state != null && state.getStatus() != null) {
            adapter.setTransactions(state.getStatus().getTransactions());
        }
    }

    @Override
    public void onRewardsUpdated() {
        onStatusUpdated();
    }

    @Override
    public void showPoints(RewardsViewState state) {
        // For example, after onDestroyView has cleared state, first is true again, and pagination
        // attaches to the newly created list.
        boolean first = this.state == null;
        this.state = state;
        if (first) {
            paginationPresenter.attach(list, state.getStatus(), adapter);
        }
        onStatusUpdated();
    }
}
