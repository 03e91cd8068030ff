/*
 * Models the shop list's filter row and binds it to a view: a favourites toggle and an expandable
 * group of category chips. The item owns the mutable set of selected categories and reports
 * changes to its CategoryFilterListener. The view holder rebuilds the chips on each bind, mirrors
 * the selected set onto them, and routes chip taps and the clear button back into the item.
 * Favourite clicks only report the requested value to the listener; nothing here stores it.
 */
package no.dravanor.loyaltyapp.components.shops.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ToggleButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import no.dravanor.loyaltyapp.components.shops.R
import no.dravanor.loyaltyapp.components.shops.ShopsConfig
import no.dravanor.loyaltyapp.components.shops.ui.CategoryChipFactory

data class CategoryFilterItem(
    val availableCategories: Set<String>,
    val selectedCategories: MutableSet<String>,
    val showFavouriteButtons: Boolean,
    val showCategoryFilter: Boolean,
    var isFavouriteFilterActive: Boolean,
    val categoryFilterListener: CategoryFilterListener
) : ListItem() {

    override fun getType(): ListItem.ItemType {
        return ListItem.ItemType.CATEGORY_FILTER
    }

    override fun getKey(): String {
        return "#"
    }

    /**
     * Notifies with a copied list only when the set size changed, so selecting an already selected
     * name, or removing an absent one, is silent. Example: with {"Food"}, selecting "Food" again
     * keeps size 1 and sends nothing; deselecting it drops the size to 0 and sends an empty list.
     */
    private fun setCategorySelected(name: String, active: Boolean) {
        val prevSize = selectedCategories.size
        if (active) {
            selectedCategories.add(name)
        } else {
            selectedCategories.remove(name)
        }
        if (selectedCategories.size != prevSize) {
            categoryFilterListener.onSelectedCategoriesChanged(selectedCategories.toList())
        }
    }

    /**
     * Sends one notification with an empty list, and none when nothing was selected.
     */
    private fun clearSelectedCategories() {
        if (selectedCategories.isNotEmpty()) {
            selectedCategories.clear()
            categoryFilterListener.onSelectedCategoriesChanged(selectedCategories.toList())
        }
    }

    class CategoryFilterViewHolder(itemView: View) : ListItem.ItemViewHolder(itemView) {
        private var filterButton: ToggleButton = itemView.findViewById(R.id.filter_button)
        private var favouriteFilterButton: ImageButton = itemView.findViewById(R.id.ib_favourite_filter)
        private var expandableContainer: LinearLayout = itemView.findViewById(R.id.expandable_container)
        private var chipGroup: ChipGroup = itemView.findViewById(R.id.chip_group)
        private var clearFiltersButton: Button = itemView.findViewById(R.id.clear_filters_button)

        /**
         * Creates one chip per category in the set's iteration order, then checks those already in
         * selectedCategories.
         */
        private fun renderChips(item: CategoryFilterItem) {
            chipGroup.removeAllViews()

            val chipFactory = CategoryChipFactory(chipGroup.context)

            item.availableCategories.forEach { label ->
                val chip = chipFactory.createChip(chipGroup, label) { button, isChecked ->
                    onChipToggled(item, button as Chip, isChecked)
                }
                chipGroup.addView(chip)
            }

            syncChipStates(item)
        }

        /**
         * The button shows item.isFavouriteFilterActive. A click sends the opposite of that shown
         * state but does not flip the button; it changes only on a later bind.
         */
        private fun bindFavouriteButton(item: CategoryFilterItem) {
            favouriteFilterButton.isSelected = item.isFavouriteFilterActive
            favouriteFilterButton.setOnClickListener {
                item.categoryFilterListener.onFavouriteFilterChanged(!favouriteFilterButton.isSelected)
            }
        }

        private fun onChipToggled(item: CategoryFilterItem, chip: Chip, checked: Boolean) {
            item.setCategorySelected(chip.text as String, checked)
        }

        /**
         * The set is cleared before the chips are synced. If unchecking a chip calls back through
         * onChipToggled, the name is already gone, the size does not change and no second
         * notification follows.
         */
        private fun onClearFilters(item: CategoryFilterItem) {
            item.clearSelectedCategories()
            syncChipStates(item)
        }

        /**
         * animate() returns the view's one ViewPropertyAnimator, so each branch sets its own
         * listener, replacing the previous one. Showing makes the container visible as the 500 ms
         * fade-in starts. Hiding sets GONE only after the 500 ms fade-out ends.
         */
        private fun animateExpandableContainer(show: Boolean) {
            val animator: ViewPropertyAnimator
            if (show) {
                animator = expandableContainer.animate()
                    .alpha(1f)
                    .setDuration(500)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            expandableContainer.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            expandableContainer.clearAnimation()
                        }
                    })
            } else {
                animator = expandableContainer.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            expandableContainer.clearAnimation()
                            expandableContainer.visibility = View.GONE
                        }
                    })
            }
        }

        /**
         * Every child of chipGroup is cast to Chip and its text to String, matching how
         * renderChips creates them.
         */
        private fun syncChipStates(item: CategoryFilterItem) {
            for (i in 0 until chipGroup.childCount) {
                val chip = chipGroup.getChildAt(i) as Chip
                chip.isChecked = item.selectedCategories.contains(chip.text as String)
            }
        }

        override fun bind(item: ListItem, config: ShopsConfig) {
            val item = item as CategoryFilterItem

            // Visibility is set on every bind, so a reused holder does not keep an earlier state.
            if (item.showFavouriteButtons) {
                bindFavouriteButton(item)
                favouriteFilterButton.visibility = View.VISIBLE
            } else {
                favouriteFilterButton.visibility = View.GONE
            }

            // With the category filter off, bind stops here and the chips, toggle and clear button
            // are not bound.
            if (!item.showCategoryFilter) {
                return
            }

            renderChips(item)
            filterButton.setOnCheckedChangeListener { _, isChecked ->
                animateExpandableContainer(isChecked)
            }
            clearFiltersButton.setOnClickListener { onClearFilters(item) }

            filterButton.visibility = View.VISIBLE
        }

    }

    interface CategoryFilterListener {
        fun onFavouriteFilterChanged(enabled: Boolean)
        fun onSelectedCategoriesChanged(selectedCategories: List<String>)
    }

}
