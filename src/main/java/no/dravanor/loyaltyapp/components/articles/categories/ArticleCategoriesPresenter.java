/*
 * Loads article categories through CategoriesRequest and decides how the view presents them: an
 * empty state, a single article shown directly, or tabbed categories with an optional grid/list
 * toggle. loadCategories resets the request, subscribes on the io scheduler and delivers results
 * on the main thread to CategoriesSubscriber, which passes successful bodies to
 * onCategoriesLoaded. A 460 response triggers one token refresh and retry per load, guarded by the
 * refreshed flag that each loadCategories clears. Clicked articles are tracked and opened as a
 * file preview for PDFs or as a link otherwise. Tracking events are flushed when the view
 * detaches.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.Collections;
import java.util.List;

import app.tracker.events.ArticleTracker;
import app.ui.base.SubscriptionPresenter;
import no.dravanor.loyaltyapp.components.articles.article.ArticleDetails;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ArticleCategoriesPresenter extends SubscriptionPresenter<ArticleCategoriesView> {

    protected final CategoriesRequest repository;
    protected final SessionProvider sessionStore;
    protected final RefreshTokenDelegate tokenRefresher;
    private final PostLogoutOperation tokenExpiredAction;
    protected final ArticleTracker articleTracker;
    /**
     * True once a 460 response has triggered a token refresh during the current load, so a second
     * 460 is reported as an error instead of refreshing again.
     */
    private boolean refreshed;

    public ArticleCategoriesPresenter(CategoriesRequest repository, SessionProvider sessionStore,
                                      RefreshTokenDelegate tokenRefresher, PostLogoutOperation tokenExpiredAction, ArticleTracker articleTracker) {
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.tokenRefresher = tokenRefresher;
        this.tokenExpiredAction = tokenExpiredAction;
        this.articleTracker = articleTracker;
    }

    /**
     * Also true for an empty list. For example, article counts [1, 0, 1] give true and [1, 3] give
     * false; on true, onCategoriesLoaded disables the grid/list toggle.
     */
    private boolean allCategoriesHaveSingleArticle(List<ArticleCategory> categories) {
        for (ArticleCategory category : categories) {
            if (category.getArticles().size() > 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Needs a first category with at least one article, or get(0) throws
     * IndexOutOfBoundsException. onCategoriesLoaded calls it only after isSingleArticleList has
     * passed.
     */
    protected final Article getFirstArticle(List<ArticleCategory> categories) {
        return categories.get(0).getArticles().get(0);
    }

    protected final boolean isSingleArticleList(List<ArticleCategory> categories) {
        return categories.size() == 1 && categories.get(0).getArticles().size() == 1;
    }

    /**
     * Tabs are hidden before each fetch and shown again only for results with more than one
     * category. Resetting the request before observe starts the load fresh.
     */
    public void loadCategories() {
        getView().hideTabs();
        getView().showLoading(false);
        articleTracker.onArticlesOpen();
        repository.reset();
        refreshed = false;
        addSubscription(repository.observe().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoriesSubscriber()));
    }

    /**
     * The open is tracked even without a session; only a signed-in session leads on to
     * openArticle.
     */
    public void onArticleClicked(Article article, String category) {
        articleTracker.onArticleOpen(article.getId(), category);
        if (sessionStore.getSession() != null) {
            openArticle(article);
        } else {
            getView().hideProgressDialog();
        }
    }

    public void trackCategorySelected(ArticleCategory category) {
        articleTracker.onArticleCategoryView(category.getId());
    }

    public void toggleArticlesView() {
        if (hasView()) {
            getView().resetAndReload();
        }
    }

    /**
     * Cases are checked in order. An empty list clears the pager and shows the empty state.
     * Exactly one category with one article and a signed-in session skips the tabs. Otherwise the
     * toggle depends on article counts and tabs need two or more categories: counts [1, 4] enable
     * the toggle and show tabs, [3] enables the toggle without tabs, and [1] with no session lands
     * here with the toggle disabled.
     */
    protected void onCategoriesLoaded(List<ArticleCategory> categories) {
        if (categories.isEmpty()) {
            getView().disableViewToggle();
            getView().showCategories(categories);
            getView().showEmpty();
        } else if (isSingleArticleList(categories) && sessionStore.getSession() != null) {
            getView().disableViewToggle();
            showSingleArticle(getFirstArticle(categories));
        } else {
            if (allCategoriesHaveSingleArticle(categories)) {
                getView().disableViewToggle();
            } else {
                getView().enableViewToggle();
            }

            if (categories.size() > 1) {
                getView().showTabs();
            }

            getView().showCategories(categories);
            getView().showContent();
        }
    }

    /**
     * A PDF first gets an empty category list, so the view has no pages behind the file preview;
     * any other article becomes the pager's only content.
     */
    protected final void showSingleArticle(Article article) {
        ArticleDetails articleDetails = new ArticleDetails(article);
        if (articleDetails.isPdf()) {
            getView().showCategories(Collections.<ArticleCategory>emptyList());
            getView().openFilePreview(articleDetails.getUrl(), articleDetails.getPdfFileName(), articleDetails.getTitle());
        } else {
            getView().addArticle(article);
            getView().showContent();
        }
    }

    private void openArticle(Article article) {
        if (hasView()) {
            ArticleDetails articleDetails = new ArticleDetails(article);
            if (articleDetails.isPdf()) {
                getView().openFilePreview(articleDetails.getUrl(), articleDetails.getPdfFileName(), articleDetails.getTitle());
            } else {
                getView().openLink(articleDetails.getUrl(), articleDetails.getTitle());
            }
        }
    }

    public void onLoadingComplete() {
        getView().hideLoadingIndicator();
    }

    /**
     * Flushes the tracker after the view detaches, so pending tracking events are handed off when
     * the screen goes away.
     */
    @Override
    public void detachView(boolean retain) {
        super.detachView(retain);
        articleTracker.flush();
    }

    private class CategoriesSubscriber extends Subscriber<Response<List<ArticleCategory>>> {

        @Override
        public void onCompleted() {

        }

        /**
         * Errors are shown with retry disabled, and are dropped when no view is attached.
         */
        @Override
        public void onError(Throwable error) {
            if (hasView()) {
                getView().showError(error, false);
            }
        }

        @Override
        public void onNext(Response<List<ArticleCategory>> response) {
            if (hasView()) {
                if (response.isSuccessful()) {
                    onCategoriesLoaded(response.body());
                } else if (response.code() == 460 && !refreshed) {
                    refreshed = true;
                    refreshTokenAndRetry();
                } else {
                    onError(new HttpException(response));
                }
            }
        }

        /**
         * tokenExpired reports the expired session only if a view is attached, but runs the
         * post-logout action either way. A failed refresh is routed to this subscriber's onError.
         */
        private void refreshTokenAndRetry() {
            tokenRefresher.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {

                @Override
                public void tokenExpired() {
                    if (hasView()) {
                        getView().showSessionExpired();
                    }
                    tokenExpiredAction.execute();
                }

                @Override
                public void success() {
                    // The retry subscribes a new subscriber, which still sees refreshed as true,
                    // so a further 460 on the retry ends in onError.
                    ArticleCategoriesPresenter.this.repository.reset();
                    ArticleCategoriesPresenter.this.repository.observe().subscribe(new CategoriesSubscriber());
                }

                @Override
                public void error(Throwable e) {
                    CategoriesSubscriber.this.onError(e);
                }
            });
        }
    }

}
