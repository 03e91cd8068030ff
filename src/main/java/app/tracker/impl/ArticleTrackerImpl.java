/*
 * Turns article callbacks into DmpTracker events. Article and category ids are attached as string
 * properties in a fresh EventProperties for each call, while opening the article list sends no
 * properties.
 */
package app.tracker.impl;

import app.tracker.events.ArticleTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;

public final class ArticleTrackerImpl implements ArticleTracker {
    private final DmpTracker tracker;

    public ArticleTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onArticleOpen(String articleId, String categoryFilter) {
        DmpTracker tracker = this.tracker;

        EventProperties properties = new EventProperties();
        properties.putString("article_id", articleId);
        // The categoryFilter argument is stored under category_id, the same key
        // onArticleCategoryView uses, so both events report the category in one field.
        properties.putString("category_id", categoryFilter);
        tracker.track("article:open", properties);
    }

    @Override
    public void onArticleCategoryView(String categoryId) {
        DmpTracker tracker = this.tracker;

        EventProperties properties = new EventProperties();
        properties.putString("category_id", categoryId);
        tracker.track("article_category:view", properties);
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }

    @Override
    public void onArticlesOpen() {
        // The list-open event carries no properties, unlike the single-article and category
        // events.
        this.tracker.track("articles:open");
    }
}
