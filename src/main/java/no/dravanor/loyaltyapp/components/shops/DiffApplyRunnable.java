/*
 * Carries a finished diff and its new row list to the thread of the Handler it is posted on.
 * There, run hands both to ShopsAdapter.applyDiffResult. DiffPostRunnable posts it once the diff
 * has been computed off that thread.
 */
package no.dravanor.loyaltyapp.components.shops;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

final class DiffApplyRunnable implements Runnable {
	private final ShopsAdapter        adapter;
	private final List                items;
	private final DiffUtil.DiffResult diffResult;

	private DiffApplyRunnable(ShopsAdapter shopsAdapter, List items, DiffUtil.DiffResult diffResult) {
		this.adapter    = shopsAdapter;
		this.items      = items;
		this.diffResult = diffResult;
	}

	public static Runnable create(ShopsAdapter shopsAdapter, List items, DiffUtil.DiffResult diffResult) {
		return new DiffApplyRunnable(shopsAdapter, items, diffResult);
	}

	@Override public void run() {
		adapter.applyDiffResult(items, diffResult);
	}
}
