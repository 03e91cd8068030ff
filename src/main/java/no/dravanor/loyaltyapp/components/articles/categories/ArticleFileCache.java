/*
 * Downloads a file over OkHttp, writes it into a cache directory under a caller-chosen name, and
 * pairs it with a MIME type guessed from that name's extension. fetchArticles chains downloadBody,
 * then fileWriter, then toArticleFile. The download is deferred, so nothing runs until
 * subscription, and each subscription downloads and writes again. The blocking HTTP call runs on
 * whatever scheduler the subscriber uses. refresh empties the same directory that fileWriter
 * fills.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.webkit.MimeTypeMap;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.IOException;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;

public class ArticleFileCache implements ArticleService {
    /**
     * Shared by fileWriter and refresh: files are written here by name, and refresh deletes the
     * plain files directly inside it.
     */
    private final File cacheDir;
    private final MimeTypeMap mimeTypes;
    private final OkHttpClient httpClient;

    public ArticleFileCache(OkHttpClient httpClient, File cacheDir, MimeTypeMap mimeTypes) {
        this.httpClient = httpClient;
        this.cacheDir = cacheDir;
        this.mimeTypes = mimeTypes;
    }

    /**
     * Returns a step that creates the cache directory if needed and copies the whole response body
     * into cacheDir/fileName, replacing any file of that name. It then emits that File. An I/O
     * failure, including a directory that could not be created, comes out as an error emission
     * rather than a thrown exception.
     */
    private rx.functions.Func1<ResponseBody, rx.Observable<File>> fileWriter(final String fileName) {
        return new rx.functions.Func1<ResponseBody, rx.Observable<File>>() {
            @Override
            public rx.Observable<File> call(ResponseBody body) {
                cacheDir.mkdirs();
                okio.BufferedSink sink = null;
                try {
                    // write the downloaded body into the cache directory
                    File osFile = new File(cacheDir, fileName);
                    sink = okio.Okio.buffer(okio.Okio.sink(osFile));
                    sink.writeAll(body.source());
                    // Closing here flushes the buffered bytes before the file is emitted. The
                    // close in the finally block matters only when writeAll failed before this
                    // line.
                    sink.close();
                    return rx.Observable.just(osFile);
                } catch (IOException e) {
                    return rx.Observable.error(e);
                } finally {
                    if (sink != null) {
                        try {
                            sink.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        };
    }

    /**
     * Takes everything after the last dot, so "menu.pdf" gives "pdf". With no dot, lastIndexOf
     * returns -1 and the whole name comes back, so "menu" gives "menu". Case is kept: "MENU.PDF"
     * gives "PDF".
     */
    private String getExtension(String source) {
        return source.substring(source.lastIndexOf(".") + 1, source.length());
    }

    private rx.functions.Func1<File, ArticleFile> toArticleFile(final String fileName) {
        return new rx.functions.Func1<File, ArticleFile>() {
            @Override
            public ArticleFile call(File file) {
                // The MIME type is derived from the requested file name, not from the downloaded
                // content. MimeTypeMap returns null for an unknown extension, and that null goes
                // into the ArticleFile.
                String mimeType = mimeTypes.getMimeTypeFromExtension(getExtension(fileName));
                return new ArticleFile(file, mimeType);
            }
        };
    }

    /**
     * Defer makes the blocking execute call happen once per subscription rather than when the
     * Observable is built.
     */
    private rx.Observable<ResponseBody> downloadBody(final String url) {
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<ResponseBody>>() {
            @Override
            public rx.Observable<ResponseBody> call() {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                Request getRequest = requestBuilder.build();
                Response response;
                try {
                    response = httpClient.newCall(getRequest).execute();
                    // emit the body on success, otherwise an error carrying the response code
                    if (response.isSuccessful()) {
                        // The body is passed on unread; fileWriter consumes it through its source.
                        return rx.Observable.just(response.body());
                    } else {
                        // The error text uses the HTTP status message, such as "Not Found", not
                        // the numeric code.
                        return rx.Observable.error(new IOException("unsuccessful download: " + response.message()));
                    }
                } catch (IOException e) {
                    return rx.Observable.error(e);
                }
            }
        });
    }

    @Override
    public rx.Observable<Void> refresh() {
        // Deletes only plain files directly inside cacheDir and leaves subdirectories alone. It
        // completes without emitting any item, and a missing directory is a no-op.
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<Void>>() {
            @Override
            public rx.Observable<Void> call() {
                if (cacheDir.exists()) {
                    for (File file : cacheDir.listFiles()) {
                        if (file.isFile()) {
                            file.delete();
                        }
                    }
                }
                return rx.Observable.empty();
            }
        });
    }

    @Override
    public rx.Observable<ArticleFile> fetchArticles(String url, String fileName) {
        return downloadBody(url).flatMap(fileWriter(fileName))
                .map(toArticleFile(fileName));
    }
}
