/*
 * Pairs a file on disk with its MIME type. Both are fixed at construction, and neither is checked
 * for null.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import java.io.File;

/**
 * A downloaded attachment and its MIME type.
 */
public class ArticleFile {
    private final File file;
    private final String mimeType;

    public ArticleFile(File file, String mimeType) {
        this.file = file;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }
}
