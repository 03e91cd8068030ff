package no.dravanor.loyaltyapp.components.articles.article;

import app.ui.base.SubscriptionPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleService;
import rx.Subscriber;

/**
 * Fetches the file off the main thread and delivers it to the view only while one is attached.
 */
public class FilePreviewPresenterImpl extends SubscriptionPresenter<FilePreviewView> implements FilePreviewPresenter {

    ArticleService repository;

    public FilePreviewPresenterImpl(ArticleService repository) {
        this.repository = repository;
    }

    @Override
    public void loadFile(String url, String filename) {
        FilePreviewView view = J();

        // Shows loading before subscribing, so the view is already in its loading state when the
        // result arrives.
        view.m2(false);
        addSubscription(repository
                .fetchArticles(url, filename)
                .O(l.s.a_2.c())
                .x(l.l.b.a_2.b())
                .K(new FilePreviewSubscriber()));
    }

    @Override
    public void o(boolean refresh) {
        super.o(refresh);
        repository
                .refresh()
                .O(l.s.a_2.c())
                .I();
    }

    private class FilePreviewSubscriber extends Subscriber<ArticleFile> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            FilePreviewView view;
            // Results arriving after the view detaches are dropped.
            if (FilePreviewPresenterImpl.this.K()) {
                view = FilePreviewPresenterImpl.this.J();
                view.C2(e, false);
            }
        }

        @Override
        public void onNext(ArticleFile articleFile) {
            FilePreviewView view;
            if (FilePreviewPresenterImpl.this.K()) {
                view = FilePreviewPresenterImpl.this.J();
                view.F2(articleFile);
            }
        }
    }
}
