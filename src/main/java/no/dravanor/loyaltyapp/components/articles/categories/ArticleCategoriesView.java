/*
 * Callbacks the categories presenter drives on its screen, on top of the shared loading and error
 * views: showing categories, tabs or a single article, switching the grid/list toggle, and opening
 * links or file previews. ArticleCategoriesActivity implements it.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import core.common.android.base.mvp.view.ErrorView;
import core.common.android.base.mvp.view.LoadingView;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

public interface ArticleCategoriesView extends LoadingView<List<ArticleCategory>>, ErrorView {

    void showCategories(List<ArticleCategory> categories);

    void hideLoadingIndicator();

    void showTabs();

    void hideTabs();

    void addArticle(Article article);

    void showSessionExpired();

    void hideProgressDialog();

    void enableViewToggle();

    void disableViewToggle();

    void openLink(String url, String title);

    void openFilePreview(String filepath, String filename, String title);

    void resetAndReload();
}
