package no.dravanor.loyaltyapp.components.articles;

import android.net.Uri;

import java.util.regex.Pattern;

public class PdfViewerUrlRewriter implements ArticleWebViewClient.UrlRewriter {
    /**
     * Matches ".pdf" anywhere in the URL, e.g. "a.pdf?x=1" or "a.pdfs/b".
     */
    private static final Pattern PDF_PATTERN = Pattern.compile(".*\\.pdf[?#]?.*");

    @Override
    public String rewrite(String url) {
        boolean isPdf = PDF_PATTERN.matcher(url).matches();

        // The URL is encoded, so its own query parameters stay inside the viewer's url parameter.
        return isPdf ? String.format("https://docs.google.com/viewer?url=%s&embedded=true", Uri.encode(url)) : url;
    }
}
