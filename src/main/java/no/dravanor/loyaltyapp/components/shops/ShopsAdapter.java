/*
 * Turns shops into RecyclerView rows: an optional filter header at the top, then shop rows,
 * grouped under alphabet headers when the config asks, then an empty-state row when the factory
 * yields none. setShops builds the rows and queues them in pendingLists, and each queued list is
 * diffed against a snapshot of the current rows on a new thread. DiffPostRunnable posts the result
 * back through a Handler, and applyDiffResult swaps the rows in and then starts the newest queued
 * list, if any. Callbacks from the filter header are forwarded to the registered AdapterListener.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScroller;

import java.text.Collator;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import no.dravanor.loyaltyapp.components.shops.openinghours.LocationSource;
import no.dravanor.loyaltyapp.components.shops.items.AlphabetHeaderItem.AlphabetHeaderViewHolder;
import no.dravanor.loyaltyapp.components.shops.items.CategoryFilterItem;
import no.dravanor.loyaltyapp.components.shops.items.CategoryFilterItem.CategoryFilterListener;
import no.dravanor.loyaltyapp.components.shops.items.CategoryFilterItem.CategoryFilterViewHolder;
import no.dravanor.loyaltyapp.components.shops.items.EmptyItem;
import no.dravanor.loyaltyapp.components.shops.items.EmptyItem.EmptyViewHolder;
import no.dravanor.loyaltyapp.components.shops.items.ListItem;
import no.dravanor.loyaltyapp.components.shops.items.ListItem.ItemType;
import no.dravanor.loyaltyapp.components.shops.items.ListItem.ItemViewHolder;
import no.dravanor.loyaltyapp.components.shops.items.ShopItem;
import no.dravanor.loyaltyapp.components.shops.items.ShopItem.ShopItemListener;
import no.dravanor.loyaltyapp.components.shops.items.ShopItem.ShopViewHolder;
import no.dravanor.loyaltyapp.components.shops.items.ShopListFactory;
import no.dravanor.loyaltyapp.components.shops.data.Shop;

/**
 * List adapter for the shop list. Diffs between list updates are computed on a background thread.
 */
public class ShopsAdapter extends RecyclerView.Adapter<ItemViewHolder> implements FastScroller.SectionIndexer {
	private final ShopLabelFormatter      labelFormatter;
	private final ShopsConfig             config;

	private LocationSource                locator;
	/**
	 * Copied from config by refreshFlags at construction and on every setShops, so a config change
	 * shows only after the next setShops.
	 */
	private boolean                       locationEnabled;
	private boolean                       categoryFilterEnabled;

	/**
	 * Rows currently displayed, addressed by adapter position in every callback; the list is
	 * replaced only in applyItems.
	 */
	private List<ListItem>                items                 = new ArrayList<>();
	/**
	 * Filled by updateCategories; the change becomes visible only when the next setShops rebuilds
	 * the rows.
	 */
	private Set<String>                   categories            = new TreeSet<>();
	private Set<String>                   selectedCategories    = new TreeSet<>();
	/**
	 * Optional; every forwarding callback checks it for null, so events that arrive before
	 * setListener are dropped.
	 */
	private AdapterListener               listener;
	/**
	 * Lists waiting for or undergoing a diff. setShops pushes to the front, so the newest list is
	 * at the head. The queue is non-empty exactly while a diff is running.
	 */
	private Deque<List<ListItem>>         pendingLists          = new ArrayDeque<>();
	private boolean                       favouritesOnly        = false;

	private final ShopItemListener        filterListener = new ShopItemListener() {
		@Override public void onFavouriteToggled(String id, boolean isFavourite) {
			if (listener != null) listener.onCategoryToggled(id, isFavourite);
		}

		@Override public void onShopDetailsClicked(String id) {
			if (listener != null) listener.onCategoryRemoved(id);
		}
	};

	/**
	 * Forwards the filter header's category selection and favourites toggle to the listener.
	 */
	private final CategoryFilterListener categoryListener = new CategoryFilterListener() {
		@Override public void onSelectedCategoriesChanged(List<String> categories) {
			if (listener != null) listener.onSelectedCategoriesChanged(categories);
		}

		@Override public void onFavouriteFilterChanged(boolean isSelected) {
			if (listener != null) listener.onFavouritesOnlyChanged(isSelected);
		}
	};

	public ShopsAdapter(
			ShopLabelFormatter labelFormatter,
			ShopsConfig config,
			LocationSource locator) {
		this.labelFormatter = labelFormatter;
		this.config         = config;
		this.locator        = locator;
		refreshFlags();
	}

	/**
	 * Called on the Handler's thread by DiffApplyRunnable once the diff of newItems is ready.
	 * Example: list A is being diffed while B and then C arrive, so the queue is [C, B, A].
	 * Removing A leaves [C, B]; C is then popped and diffed against A's rows.
	 */
	final void applyDiffResult(List<ListItem> newItems, DiffUtil.DiffResult diffResult) {
		// Removes the list just diffed, leaving only the lists that arrived while it was running.
		pendingLists.remove(newItems);
		applyItems(newItems, diffResult);
		if (pendingLists.size() > 0) {
			List<ListItem> latest = pendingLists.pop();
			// only the most recently queued list is diffed next, older queued lists are dropped; it
			// stays queued while its diff runs, so a later update waits for it
			pendingLists.clear();
			pendingLists.push(latest);
			computeDiffInBackground(latest);
		}
	}

	private void applyItems(List<ListItem> newItems, DiffUtil.DiffResult diffResult) {
		diffResult.dispatchUpdatesTo(this);
		items.clear();
		items.addAll(newItems);
	}

	/**
	 * Builds every row from the current flags, categories, selected categories and favourites-only
	 * state. The filter header always goes in at index 0, which setFavouritesOnly relies on.
	 */
	private List<ListItem> buildDisplayList(List<Shop> shops) {
		final List<ListItem> displayList;
		if (config.getAlphabetHeadersVisible()) {
			displayList = ShopListFactory.Companion.createGroupedItems(
					shops, labelFormatter, filterListener, locator, locationEnabled);
		} else {
			displayList = ShopListFactory.Companion.createItems(
					shops, labelFormatter, filterListener, locator, locationEnabled);
		}

		// the filter header is shown when there are categories to filter by or location is enabled
		int count = displayList.size();
		if ((!categories.isEmpty() && categoryFilterEnabled) || locationEnabled) {
			displayList.add(0, new CategoryFilterItem(
					categories, selectedCategories, locationEnabled,
					categoryFilterEnabled, favouritesOnly, categoryListener));
		}
		// count was taken before the header was added, so the empty-state row appears whenever the
		// factory produced no rows, even with the header shown. For example, zero shops with
		// location enabled gives [header, empty].
		if (count == 0) {
			displayList.add(new EmptyItem());
		}
		return displayList;
	}

	/**
	 * Copies the current rows so the background thread reads a list the adapter will not change
	 * under it. The no-argument Handler binds to the calling thread's Looper, so this must run on
	 * a thread with a Looper, and the result comes back to that same thread. A new Thread is
	 * started for every diff.
	 */
	private void computeDiffInBackground(List<ListItem> newItems) {
		List<ListItem> snapshot = new ArrayList<>(this.items);
		Handler        handler  = new Handler();
		new Thread(DiffPostRunnable.create(this, snapshot, newItems, handler)).start();
	}

	private void refreshFlags() {
		// locationEnabled follows getShowShopsFavouriteState; it decides whether the header is
		// shown and is also passed to the row factory.
		locationEnabled = config.getShowShopsFavouriteState();
		categoryFilterEnabled = config.getShowShopsCategories();
	}

	@Override public void onBindViewHolder(ItemViewHolder holder, int position) {
		ListItem listItem = items.get(position);
		holder.bind(listItem, config);
	}

	@Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// viewType is the ItemType ordinal returned by getItemViewType, so values()[viewType] maps
		// it back to the same constant.
		ItemType       itemType = ItemType.values()[viewType];
		View           view     = inflater.inflate(itemType.getLayoutResId(), parent, false);
		switch (itemType) {
			case ALPHABET_HEADER:
				return new AlphabetHeaderViewHolder(view);
			case CATEGORY_FILTER:
				return new CategoryFilterViewHolder(view);
			case SHOP:
				return new ShopViewHolder(view);
			case EMPTY:
				return new EmptyViewHolder(view);
			default:
				throw new IllegalStateException("Unknown view type");
		}
	}

	/**
	 * Used to support dynamic “Categories” filtering for shop list.
	 *
	 * @param shops The full list of shops that have been loaded
	 */
	public void updateCategories(List<Shop> shops) {
		// When categories are disabled in the config, nothing happens and the previous set stays
		// as it is.
		if (!config.getShowShopsCategories()) return;
		// The Collator-ordered set keeps only the first of any categories that compare equal under
		// the collator. Whitespace-only categories are skipped, and the others are stored
		// untrimmed.
		Set<String> newCategories = new TreeSet<>(Collator.getInstance());
		for (Shop shop : shops) {
			List<String> categories = shop.getCategories();
			if (categories != null && !categories.isEmpty()) {
				for (String category : categories) {
					if (!category.trim().isEmpty()) newCategories.add(category);
				}
			}
		}
		categories.clear();
		// The collated set is copied into categories, which orders entries by its own comparator.
		categories.addAll(newCategories);
	}

	public interface AdapterListener {
		void onFavouritesOnlyChanged(boolean favouritesOnly);

		void onCategoryRemoved(String category);

		void onCategoryToggled(String category, boolean selected);

		void onSelectedCategoriesChanged(List<String> categories);
	}

	/**
	 * Stores the flag for the next row build. When the first row is the filter header, the header
	 * is updated in place and only that row is redrawn; with no rows, only the flag changes. The
	 * Boolean is unboxed, so it must not be null.
	 */
	public void setFavouritesOnly(Boolean favouritesOnly) {
		this.favouritesOnly = favouritesOnly;
		if (items.isEmpty()) return;
		ListItem listItem = items.get(0);
		if (listItem instanceof CategoryFilterItem) {
			((CategoryFilterItem) listItem).setFavouriteFilterActive(favouritesOnly);
			notifyItemChanged(0);
		}
	}

	/**
	 * Finds the first ShopItem with this id by linear scan. itemIndex counts every row, headers
	 * included, so it equals the adapter position. The Shop is changed in place, and the Boolean
	 * payload lets a bound holder refresh only the favourite state. Ids with no row, such as
	 * filtered-out shops, are ignored.
	 */
	public void updateFavourite(String id, boolean isFavourite) {
		ShopItem shopItem  = null;
		int      itemIndex = 0;
		for (ListItem listItem : items) {
			if (listItem instanceof ShopItem && ((ShopItem) listItem).getShop().getId().equals(id)) {
				shopItem = (ShopItem) listItem;
				break;
			}
			itemIndex++;
		}
		if (shopItem == null) {
			return;
		}
		shopItem.getShop().setFavourite(isFavourite);
		notifyItemChanged(itemIndex, isFavourite);
	}

	/**
	 * The rows are built at once, but the diff starts only if none is running. Otherwise the list
	 * waits in the queue, and applyDiffResult later takes the newest one.
	 */
	public void setShops(List<Shop> shops) {
		refreshFlags();
		final List<ListItem> newItems = buildDisplayList(shops);
		pendingLists.push(newItems);
		if (pendingLists.size() > 1) return;
		computeDiffInBackground(newItems);
	}

	public void setListener(AdapterListener listener) {
		this.listener = listener;
	}

	@Override public String getSectionName(int position) {
		// The fast scroller labels each position with its row's key.
		return items.get(position).getKey();
	}

	@Override public int getItemCount() {
		return items.size();
	}

	@Override public int getItemViewType(int position) {
		return items.get(position).getType().ordinal();
	}

	/**
	 * Runs off the main thread inside DiffPostRunnable. Any two rows of the same type count as the
	 * same item, and equals decides whether the contents changed. A differing row of the same type
	 * is therefore reported as a change, not as a removal plus an insertion.
	 */
	static class DiffCallback extends DiffUtil.Callback {
		private List<ListItem> oldItems;
		private List<ListItem> newItems;

		DiffCallback(List<ListItem> oldItems, List<ListItem> newItems) {
			this.oldItems = oldItems;
			this.newItems = newItems;
		}

		@Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
		}

		@Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
			return oldItems.get(oldItemPosition).isSameType(newItems.get(newItemPosition));
		}

		@Override public int getNewListSize() {
			return newItems.size();
		}

		@Override public int getOldListSize() {
			return oldItems.size();
		}
	}
}
