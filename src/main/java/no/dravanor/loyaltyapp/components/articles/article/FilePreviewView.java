package no.dravanor.loyaltyapp.components.articles.article;

import app.ui.base.MvpView;

/**
 * Combines the MVP view contract with com.hannesdorfmann.mosby3.mvp.lce.MvpLceView.
 */
public interface FilePreviewView extends com.hannesdorfmann.mosby3.mvp.lce.MvpLceView<ArticleFile>, MvpView {
}
