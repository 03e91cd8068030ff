package no.dravanor.loyaltyapp.components.articles.categories;

import android.webkit.MimeTypeMap;

import i.a0;
import i.c0;
import i.d0;
import i.x;

import java.io.File;
import java.io.IOException;

import no.dravanor.loyaltyapp.components.articles.article.ArticleFile;

public class ArticleFileCache implements ArticleService {
    private final File cacheDir;
    private final MimeTypeMap mimeTypes;
    private final x httpClient;

    public ArticleFileCache(x httpClient, File cacheDir, MimeTypeMap mimeTypes) {
        this.httpClient = httpClient;
        this.cacheDir = cacheDir;
        this.mimeTypes = mimeTypes;
    }

    private l.n.f_2<d0, l.d_2<File>> fileWriter(final String fileName) {
        return new l.n.f_2<d0, l.d_2<File>>() {
            @Override
            public l.d_2<File> call(d0 body) {
                cacheDir.mkdirs();
                j.d_2 sink = null;
                try {
                    // write the downloaded body into the cache directory
                    File osFile = new File(cacheDir, fileName);
                    sink = j.l_2.a(j.l_2.d(osFile));
                    sink.f(body.source());
                    sink.close();
                    return l.d_2.t(osFile);
                } catch (IOException e) {
                    return l.d_2.m(e);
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

    private String getExtension(String source) {
        return source.substring(source.lastIndexOf(".") + 1, source.length());
    }

    private l.n.f_2<File, ArticleFile> toArticleFile(final String fileName) {
        return new l.n.f_2<File, ArticleFile>() {
            @Override
            public ArticleFile call(File file) {
                String mimeType = mimeTypes.getMimeTypeFromExtension(getExtension(fileName));
                return new ArticleFile(file, mimeType);
            }
        };
    }

    private l.d_2<d0> downloadBody(final String url) {
        return l.d_2.f(new l.n.e_2<l.d_2<d0>>() {
            @Override
            public l.d_2<d0> call() {
                a0.a_2 requestBuilder = new a0.a_2();
                requestBuilder.h(url);
                a0 getRequest = requestBuilder.b();
                c0 response;
                try {
                    response = httpClient.a(getRequest).execute();
                    // emit the body on success, otherwise an error carrying the response code
                    if (response.T()) {
                        return l.d_2.t(response.j());
                    } else {
                        return l.d_2.m(new IOException("unsuccessful download: " + response.v()));
                    }
                } catch (IOException e) {
                    return l.d_2.m(e);
                }
            }
        });
    }

    @Override
    public l.d_2<Void> refresh() {
        return l.d_2.f(new l.n.e_2<l.d_2<Void>>() {
            @Override
            public l.d_2<Void> call() {
                if (cacheDir.exists()) {
                    for (File file : cacheDir.listFiles()) {
                        if (file.isFile()) {
                            file.delete();
                        }
                    }
                }
                return l.d_2.l();
            }
        });
    }

    @Override
    public l.d_2<ArticleFile> fetchArticles(String url, String fileName) {
        return downloadBody(url).o(fileWriter(fileName))
                .v(toArticleFile(fileName));
    }
}
