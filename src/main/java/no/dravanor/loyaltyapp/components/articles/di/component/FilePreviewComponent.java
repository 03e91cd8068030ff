/*
 * Declares what the file-preview graph offers: a presenter getter and field injection into
 * FilePreviewActivity.
 */
package no.dravanor.loyaltyapp.components.articles.di.component;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.FilePreviewPresenter;

public interface FilePreviewComponent {
  FilePreviewPresenter getPresenter();

  void inject(FilePreviewActivity activity);
}
