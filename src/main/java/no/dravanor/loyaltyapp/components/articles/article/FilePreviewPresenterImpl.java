/*
 * Loads a file through ArticleService on an I/O thread and delivers the ArticleFile or the error
 * to the attached view on the Android main thread. Results that arrive after the view detaches are
 * dropped, and detaching starts a fire-and-forget refresh of the service.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import app.ui.base.SubscriptionPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleService;
import rx.Subscriber;

public class FilePreviewPresenterImpl extends SubscriptionPresenter<FilePreviewView> implements FilePreviewPresenter {

    ArticleService repository;

    public FilePreviewPresenterImpl(ArticleService repository) {
        this.repository = repository;
    }

    @Override
    public void loadFile(String url, String filename) {
        // Precondition: a view must be attached, since getView() is used here without a hasView
        // check.
        FilePreviewView view = getView();

        view.showLoading(false);
        addSubscription(repository
                .fetchArticles(url, filename)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FilePreviewSubscriber()));
    }

    @Override
    public void detachView(boolean refresh) {
        super.detachView(refresh);
        // This refresh is not passed to addSubscription, so it keeps running after detach.
        repository
                .refresh()
                .subscribeOn(rx.schedulers.Schedulers.io())
                // A failed background refresh is ignored; the view is already gone.
                .subscribe(ignored -> { }, error -> { });
    }

    private class FilePreviewSubscriber extends Subscriber<ArticleFile> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            FilePreviewView view;
            // The download can finish after detachView, so each callback checks hasView before it
            // touches the view.
            if (FilePreviewPresenterImpl.this.hasView()) {
                view = FilePreviewPresenterImpl.this.getView();
                view.showError(e, false);
            }
        }

        @Override
        public void onNext(ArticleFile articleFile) {
            FilePreviewView view;
            if (FilePreviewPresenterImpl.this.hasView()) {
                view = FilePreviewPresenterImpl.this.getView();
                view.setData(articleFile);
            }
        }
    }
}
