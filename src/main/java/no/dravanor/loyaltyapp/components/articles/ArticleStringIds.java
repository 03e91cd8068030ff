/*
 * Collects the string resource ids for article empty states, calendar messages, file preview
 * errors, and network, session and guest messages in one class of public constants.
 */
package no.dravanor.loyaltyapp.components.articles;

import no.dravanor.loyaltyapp.R;

/**
 * Holds the ids of the article strings.
 */
public final class ArticleStringIds {
    /**
     * The names mirror the R.string names one to one, including the double underscores in the file
     * preview error.
     */
    public static final int article_categories_empty = R.string.article_categories_empty;
    public static final int articles__error__file_preview_not_available = R.string.articles__error__file_preview_not_available;
    public static final int articles_no_calendar_found = R.string.articles_no_calendar_found;
    public static final int articles_opening_calendar = R.string.articles_opening_calendar;
    public static final int error_unknown = R.string.error_unknown;
    public static final int message_guest_state = R.string.message_guest_state;
    public static final int network_api_error = R.string.network_api_error;
    public static final int session_expired = R.string.session_expired;
}
