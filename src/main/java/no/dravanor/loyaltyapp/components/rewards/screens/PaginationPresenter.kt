/*
 * Drives endless scrolling of the rewards status list. attach binds the Paginate library to a
 * RecyclerView, and the library then calls isLoading, hasLoadedAllItems and onLoadMore as the user
 * nears the end. onLoadMore fetches the next page through GetStatusInteractor and passes each
 * result to RewardsViewState.appendTransactions. The adapter's item-count listener, set in attach,
 * decides whether the paginator may ask for more. attach must run first, because it resets the
 * page counter and creates the paginator.
 */
package no.dravanor.loyaltyapp.components.rewards.screens

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import no.dravanor.loyaltyapp.components.rewards.ColorResourceIds
import no.dravanor.loyaltyapp.components.rewards.LayoutIds
import no.dravanor.loyaltyapp.components.rewards.RewardsIds
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusCallback
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO
import no.dravanor.loyaltyapp.components.rewards.v.m.StatusItemAdapter

class PaginationPresenter(private val statusInteractor: GetStatusInteractor,
                          private val repository: RewardsViewState): com.paginate.Paginate.Callbacks {

    /**
     * Null until attach builds it; every use goes through ?., so calls made before attach do
     * nothing.
     */
    private var paginator: com.paginate.Paginate? = null

    private var isLoading = false
    private var canLoadMore = true
    private var currentPage = 1

    /**
     * Set from the status passed to attach.
     */
    private var totalPages = 1

    override fun isLoading() = isLoading
    /**
     * Reports canLoadMore to the library as its all-loaded flag.
     */
    override fun hasLoadedAllItems() = canLoadMore
    override fun onLoadMore() {
        isLoading = true
        // The page is incremented before the request, so the first load asks for page 2; a failure
        // rolls it back.
        statusInteractor.getStatus(++currentPage, object: GetStatusCallback {
            override fun onSuccess(status: StatusRRO) {
                // Reaching the last page switches more-data off on the paginator. For example,
                // total_pages 3 with currentPage 3 meets this test.
                if (status.pagination_info.total_pages <= currentPage) {
                    canLoadMore = true
                    paginator?.setHasMoreDataToLoad(false)
                }
                repository.appendTransactions(status)
                isLoading = false
            }

            override fun onFailure() { currentPage--; isLoading = false }

            override fun onTokenExpired() { currentPage--; isLoading = false }
        })
    }

    private fun cancelPagination() {
        paginator?.unbind()
        isLoading = false
    }

    fun attach(recyclerView: RecyclerView, status: StatusRRO, updater: StatusItemAdapter) {
        // Unbinds any paginator left from an earlier attach before a new one is built.
        cancelPagination()

        // Update the pagination state whenever the adapter reports its item count.
        updater.setItemCountListener { itemCount ->
            canLoadMore = itemCount == 0 || totalPages <= currentPage

            // More data is enabled only when exactly one item is present and pages remain. For
            // example, itemCount 1, totalPages 3 and currentPage 1 give true.
            paginator?.setHasMoreDataToLoad( itemCount == 1 && totalPages > currentPage)
        }

        currentPage = 1
        canLoadMore = true

        totalPages = status.pagination_info.total_pages

        paginator = com.paginate.Paginate.with(recyclerView, this).apply {
            addLoadingListItem(true)
            setLoadingListItemCreator(LoadingItemFactory())
            // Loading is triggered when the user scrolls to within 2 items of the end of the list.
            setLoadingTriggerThreshold(2)
        }.build()

        // Starts with more-data off; only the item-count listener can turn it on.
        paginator?.setHasMoreDataToLoad(false)
    }

    private class LoadingItemFactory: com.paginate.recycler.LoadingListItemCreator {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.loading_items, parent, false)
            return LoadingViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as LoadingViewHolder).bindLoadingIndicator()
        }
    }

    class LoadingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bindLoadingIndicator() {
            val progress = itemView.findViewById<ProgressBar>(RewardsIds.progress)

            progress.indeterminateDrawable.setColorFilter(
                    androidx.core.content.ContextCompat.getColor(itemView.context, ColorResourceIds.rewards_activities_icons_color),
                    PorterDuff.Mode.MULTIPLY
            )
        }

    }
}
