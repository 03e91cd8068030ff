/*
 * Holds its own copy of the transaction rows: setTransactions replaces the contents, redraws every
 * row, then reports the new size to the optional count listener. Each row is a bare TextView made
 * in code and bound to the transaction's label and amount.
 */
package no.dravanor.loyaltyapp.components.rewards.v.m;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import no.dravanor.loyaltyapp.components.rewards.api.rro.TransactionRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.views.RewardDisplayKt;

/**
 * Lists the transactions of the points history, one line each, and tells a listener the item
 * count whenever the list changes.
 */
public final class StatusItemAdapter extends RecyclerView.Adapter<StatusItemAdapter.TransactionViewHolder> {
    private final List<TransactionRRO> transactions = new ArrayList<>();
    /**
     * May stay null, in which case list changes are simply not reported.
     */
    private Function1<? super Integer, Unit> itemCountListener;

    public void setItemCountListener(Function1<? super Integer, Unit> listener) {
        this.itemCountListener = listener;
    }

    public void setTransactions(List<TransactionRRO> items) {
        // The list is copied, so later changes to the caller's list do not reach the rows; items
        // must not be null because addAll would throw.
        transactions.clear();
        transactions.addAll(items);
        notifyDataSetChanged();
        // Runs after notifyDataSetChanged, so the reported size matches getItemCount; an empty
        // list reports 0.
        if (itemCountListener != null) {
            itemCountListener.invoke(transactions.size());
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        TransactionRRO transaction = transactions.get(position);
        TextView text = (TextView) holder.itemView;
        // Label and amount are joined by a single space.
        text.setText(RewardDisplayKt.transactionLabel(transaction, text.getContext()) + " " + transaction.getAmount());
    }

    /** One transaction line. */
    static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        TransactionViewHolder(TextView view) {
            super(view);
        }
    }
}
