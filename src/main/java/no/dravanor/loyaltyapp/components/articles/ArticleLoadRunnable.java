/*
 * Wraps a CalendarOpenCallback in a Runnable whose run asks that callback to load more articles;
 * instances come only from forOwner, because the constructor is private.
 */
package no.dravanor.loyaltyapp.components.articles;

final class ArticleLoadRunnable implements Runnable {

    private final ArticlesPresenter.CalendarOpenCallback owner;

    private ArticleLoadRunnable(ArticlesPresenter.CalendarOpenCallback fileLoadCallback) {
        owner = fileLoadCallback;
    }

    public static Runnable forOwner(ArticlesPresenter.CalendarOpenCallback fileLoadCallback) {
        return new ArticleLoadRunnable(fileLoadCallback);
    }

    @Override
    public void run() {
        owner.loadMoreArticles();
    }
}
