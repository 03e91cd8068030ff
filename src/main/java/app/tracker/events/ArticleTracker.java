/*
 * Declares events for opening articles, the article list and categories.
 */
package app.tracker.events;

public interface ArticleTracker extends TrackerSink {
    void onArticleOpen(String articleId, String categoryFilter);

    void onArticlesOpen();

    void onArticleCategoryView(String categoryId);
}
