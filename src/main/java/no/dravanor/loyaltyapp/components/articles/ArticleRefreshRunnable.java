/*
 * Wraps a CalendarOpenCallback in a Runnable whose run asks that callback to refresh its data;
 * instances come only from forOwner, because the constructor is private.
 */
package no.dravanor.loyaltyapp.components.articles;

final class ArticleRefreshRunnable implements Runnable {

    private final ArticlesPresenter.CalendarOpenCallback owner;

    private ArticleRefreshRunnable(ArticlesPresenter.CalendarOpenCallback fileLoadCallback) {
        owner = fileLoadCallback;
    }

    public static Runnable forOwner(ArticlesPresenter.CalendarOpenCallback fileLoadCallback) {
        return new ArticleRefreshRunnable(fileLoadCallback);
    }

    @Override
    public void run() {
        owner.refreshData();
    }
}
