/*
 * Creates the FilePreviewPresenter, as a FilePreviewPresenterImpl, from an ArticleService.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenterImpl;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleService;

/**
 * The file preview presenter over the attached-file cache.
 */
public class FilePreviewModule {

    /**
     * Returns a new presenter on every call and does not check the service for null.
     */
    FilePreviewPresenter providePresenter(ArticleService service) {
        return new FilePreviewPresenterImpl(service);
    }
}
