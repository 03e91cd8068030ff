/*
 * Presenter contract whose single action loads a file by url and name.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import app.ui.base.MvpPresenter;

public interface FilePreviewPresenter extends MvpPresenter<FilePreviewView> {

    void loadFile(String url, String filename);
}
