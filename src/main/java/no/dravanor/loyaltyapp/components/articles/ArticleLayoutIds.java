/*
 * Gathers the layout resource ids used by article screens as public constants, so article code can
 * refer to them through one class.
 */
package no.dravanor.loyaltyapp.components.articles;

import no.dravanor.loyaltyapp.R;

/**
 * Holds the ids of the article layouts.
 */
public final class ArticleLayoutIds {
    /**
     * Each constant carries the same name as its R.layout entry, so renaming a layout means
     * renaming its constant too.
     */
    public static final int activity_articles_collection = R.layout.activity_articles_collection;
    public static final int activity_file_preview = R.layout.activity_file_preview;
    public static final int activity_web_details = R.layout.activity_web_details;
    public static final int fragment_category = R.layout.fragment_category;
    public static final int item_article = R.layout.item_article;
    public static final int item_article_list = R.layout.item_article_list;
}
