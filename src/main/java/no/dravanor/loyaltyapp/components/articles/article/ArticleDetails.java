/*
 * Derives a PDF file name and a PDF check from a wrapped Article's title and URL.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.articles.api.Article;

public class ArticleDetails {

    private final Article article;

    public ArticleDetails(Article article) {
        this.article = article;
    }

    public String getPdfFileName() {
        // These character classes are ASCII-only, so "Café: Menu" becomes "Caf Menu.pdf".
        return article.getTitle().replaceAll("[^\\p{Alnum}\\p{Digit}_ ]", "") + ".pdf";
    }

    public String getTitle() {
        return article.getTitle();
    }

    public String getUrl() {
        return article.getUrl();
    }

    public boolean isPdf() {
        // Case-sensitive: "menu.pdf?v=2" matches and "menu.PDF" does not.
        return article.getUrl().matches(".*\\.pdf([#?].*)?");
    }
}
