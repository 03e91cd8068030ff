package no.dravanor.loyaltyapp.components.articles.article;

import app.ui.base.MvpView;

/**
 * Combines the MVP view contract with c.d.a.a.g.c_2.
 */
public interface FilePreviewView extends c.d.a.a.g.c_2, MvpView {
}
