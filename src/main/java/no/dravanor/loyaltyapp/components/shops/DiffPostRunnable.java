/*
 * Runs on the thread started by ShopsAdapter.computeDiffInBackground. run computes a DiffUtil diff
 * from the old snapshot to the new rows using ShopsAdapter.DiffCallback, which is the slow part.
 * It then posts a DiffApplyRunnable to the given Handler, so the adapter is updated on the thread
 * that created that Handler and not on this one.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

final class DiffPostRunnable implements Runnable {
	private final List            oldItems;
	private final List            newItems;
	private final ShopsAdapter    adapter;
	private final Handler         handler;

	private DiffPostRunnable(ShopsAdapter adapter, List oldItems, List newItems, Handler handler) {
		this.adapter  = adapter;
		this.oldItems = oldItems;
		this.newItems = newItems;
		this.handler = handler;
	}

	public static Runnable create(ShopsAdapter adapter, List oldItems, List newItems, Handler handler) {
		return new DiffPostRunnable(adapter, oldItems, newItems, handler);
	}

	@Override public void run() {
		handler.post(DiffApplyRunnable.create(
				adapter,
				newItems,
				DiffUtil.calculateDiff(new ShopsAdapter.DiffCallback(oldItems, newItems))));
	}
}
