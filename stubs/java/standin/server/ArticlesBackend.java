// Stand-in server (runs and tests only): stands in for the three article APIs and their pages and files.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The article backends, all served from one data file ({@code articles.json} in the data folder,
 * default {@value #DATA_DIR}) of categories, each in a collection ("events", "deals", "news", ...)
 * and holding articles. Format taken from components/articles/api:
 *
 * <ul>
 *   <li>{@code GET /mobile/categories?menuItem=<collection>} (api/loyalty/LoyaltyApi): header
 *       {@value #KEY_HEADER} (api/loyalty/HeaderInterceptor) must equal the key, else 401. Reply
 *       {@code {"items": [category, ...]}} of that collection (all categories without menuItem);
 *       a category is {@code {"id", "name", "articles": [...]}}, an article's image is "thumbnail"
 *       (api/loyalty/rro).
 *   <li>{@code GET /api/news?api_key=<key>} (api/scraper/ScraperApi, key from ApiKeyInterceptor)
 *       and {@code GET /mobile/news} with header {@value #KEY_HEADER} (api/scrapper_loyalty): the
 *       {@value #NEWS_COLLECTION} collection's articles as one category, {@code {"news": [...]}},
 *       an article's image is "list_image" (the scraper rro classes). No or a wrong key: 401.
 *   <li>An article links a page ({@code "page": id}, served as {@code /articles/pages/<id>.html})
 *       or an attached file ({@code "file": name}, served from the data folder's files/ as
 *       {@code /articles/files/<name>}); links and image URLs in replies are made absolute with
 *       the request's Host header.
 * </ul>
 */
public final class ArticlesBackend implements Backend {

    public static final String DATA_DIR = "stubs/data/articles";
    public static final String DATA_PROPERTY = "standin.articles.data";
    public static final String KEY_PROPERTY = "standin.articles.key";
    public static final String DEFAULT_KEY = "standin-articles-key";
    public static final String KEY_HEADER = "X-Api-Key";
    public static final String NEWS_COLLECTION = "news";
    public static final String PAGES_PATH = "/articles/pages/";
    public static final String FILES_PATH = "/articles/files/";

    private final String key;
    private final JsonArray categories;
    private final Path filesDir;
    private final Map<String, JsonObject> pages = new LinkedHashMap<>();

    public ArticlesBackend(Path dataDir, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("article API key must not be empty");
        }
        this.key = key;
        this.filesDir = dataDir.resolve("files");
        try {
            String json = Files.readString(dataDir.resolve("articles.json"));
            this.categories = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("categories");
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the article data in " + dataDir, e);
        }
        for (JsonElement category : categories) {
            for (JsonElement article : category.getAsJsonObject().getAsJsonArray("articles")) {
                JsonObject object = article.getAsJsonObject();
                if (object.has("page")) {
                    pages.put(object.get("page").getAsString(), object);
                }
            }
        }
    }

    /** The data folder setting: system property standin.articles.data, else stubs/data/articles. */
    public static Path dataDirSetting() {
        return Path.of(System.getProperty(DATA_PROPERTY, DATA_DIR));
    }

    /** The key setting: system property standin.articles.key, else the default key. */
    public static String keySetting() {
        return System.getProperty(KEY_PROPERTY, DEFAULT_KEY);
    }

    @Override
    public void addRoutes(Router router) {
        router.add("GET", "/mobile/categories", this::loyaltyCategories);
        router.add("GET", "/api/news", request -> news(request, queryParameter(request, "api_key")));
        router.add("GET", "/mobile/news", request -> news(request, request.header(KEY_HEADER)));
        for (String page : pages.keySet()) {
            router.add("GET", PAGES_PATH + page + ".html", request -> page(pages.get(page)));
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(filesDir)) {
            for (Path file : files) {
                router.add("GET", FILES_PATH + file.getFileName(), request -> file(file));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot list " + filesDir, e);
        }
    }

    private Reply loyaltyCategories(Request request) {
        Reply refused = checkKey(request.header(KEY_HEADER), "header " + KEY_HEADER);
        if (refused != null) {
            return refused;
        }
        String collection = queryParameter(request, "menuItem");
        JsonArray items = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (collection == null || collection.equals(category.get("collection").getAsString())) {
                JsonObject out = new JsonObject();
                out.addProperty("id", category.get("id").getAsString());
                out.addProperty("name", category.get("name").getAsString());
                out.add("articles", articles(category, "thumbnail", host(request)));
                items.add(out);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return Reply.json(200, reply);
    }

    private Reply news(Request request, String givenKey) {
        Reply refused = checkKey(givenKey, "api key");
        if (refused != null) {
            return refused;
        }
        JsonArray news = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (NEWS_COLLECTION.equals(category.get("collection").getAsString())) {
                news.addAll(articles(category, "list_image", host(request)));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("news", news);
        return Reply.json(200, reply);
    }

    private Reply checkKey(String given, String what) {
        if (given == null || given.isEmpty()) {
            return Reply.error(401, "missing " + what);
        }
        if (!given.equals(key)) {
            return Reply.error(401, "wrong " + what);
        }
        return null;
    }

    /** The category's articles as the API sends them, the image under the given key. */
    private static JsonArray articles(JsonObject category, String imageKey, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement element : category.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String field : new String[] {"id", "title", "lead", "place", "time", "eventStartDate", "eventEndDate"}) {
                if (article.has(field)) {
                    item.add(field, article.get(field));
                }
            }
            if (article.has("page")) {
                item.addProperty("url", base + PAGES_PATH + article.get("page").getAsString() + ".html");
            } else if (article.has("file")) {
                item.addProperty("url", base + FILES_PATH + article.get("file").getAsString());
            }
            if (article.has("image")) {
                JsonObject image = article.getAsJsonObject("image").deepCopy();
                image.addProperty("url", base + image.get("url").getAsString());
                item.add(imageKey, image);
            }
            out.add(item);
        }
        return out;
    }

    private static Reply page(JsonObject article) {
        // Builds a bare page that holds only the article's title, as the heading, and its lead, as
        // one paragraph, instead of a real article page; each page route added in addRoutes serves
        // this page for the article whose "page" id matches.
        String html = "<html><head><title>" + article.get("title").getAsString() + "</title></head><body><h1>"
                + article.get("title").getAsString() + "</h1><p>" + article.get("lead").getAsString()
                + "</p></body></html>";
        return Reply.bytes(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply file(Path file) {
        try {
            String name = file.getFileName().toString();
            String type = name.endsWith(".pdf") ? "application/pdf"
                    : name.endsWith(".png") ? "image/png" : "application/octet-stream";
            return Reply.bytes(200, type, Files.readAllBytes(file));
        } catch (IOException e) {
            return Reply.error(500, "cannot read " + file);
        }
    }

    private static String host(Request request) {
        return "http://" + request.header("Host");
    }

    private static String queryParameter(Request request, String name) {
        if (request.query() == null) {
            return null;
        }
        for (String pair : request.query().split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
