/*
 * A holder class with a private constructor; it only carries the CalendarOpenCallback contract for
 * loading more articles and refreshing the loaded ones.
 */
package no.dravanor.loyaltyapp.components.articles;

/**
 * Article list presenter contracts.
 */
public final class ArticlesPresenter {

    private ArticlesPresenter() {
    }

    /**
     * Asked for more articles and for a refresh of the loaded ones.
     */
    public interface CalendarOpenCallback {
        void loadMoreArticles();

        void refreshData();
    }
}
