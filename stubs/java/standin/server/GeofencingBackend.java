// Stand-in server (runs and tests only): stands in for the bucket store that serves the fence files.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The geofencing file store, under base path {@value #BASE_PATH} (the app's geofencing base URL is
 * http://127.0.0.1:&lt;port&gt;/geofencing/). Format taken from the app's components/geofencing
 * code: {@code GET /geofencing/{bucket}/{file-slug}} (api/GeofencingApi), where the bucket is
 * "geofencing-prod" or, for the "staging" flavor, "geofencing-stg", and the slug is the configured
 * one plus ".json" (api/GeofencingDataSource). The reply is the JSON array of fence groups that
 * api/rro/GeofencingGroupRRO reads.
 *
 * <p>The files come from {@code <data dir>/geofencing/<bucket>/<slug>.json} (data dir: system
 * property {@value #DATA_PROPERTY}, else {@value #DEFAULT_DATA_DIR}); each is read and checked to
 * be a JSON array when the backend is made. Every download is counted.
 */
public final class GeofencingBackend implements Backend {

    public static final String BASE_PATH = "/geofencing/";
    public static final String DATA_PROPERTY = "standin.data";
    public static final String DEFAULT_DATA_DIR = "stubs/data";

    private final Map<String, JsonElement> files = new LinkedHashMap<>();
    private final List<String> downloads = new ArrayList<>();

    /** Reads the fence files under the given data directory. */
    public GeofencingBackend(Path dataDir) {
        Path root = dataDir.resolve("geofencing");
        if (!Files.isDirectory(root)) {
            return;
        }
        try (DirectoryStream<Path> buckets = Files.newDirectoryStream(root, Files::isDirectory)) {
            for (Path bucket : buckets) {
                try (DirectoryStream<Path> slugs = Files.newDirectoryStream(bucket, "*.json")) {
                    for (Path file : slugs) {
                        // Each file is parsed once, here, and every later download sends that same
                        // parsed tree, so a file edited on disk after start is not served until
                        // the backend is made again, and one added later gets no route, unlike a
                        // bucket store, which serves an object as it is when it is fetched.
                        files.put(bucket.getFileName() + "/" + file.getFileName(), readArray(file));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data directory setting: system property standin.data, else stubs/data. */
    public static Path dataDirSetting() {
        String value = System.getProperty(DATA_PROPERTY);
        return Paths.get(value == null || value.isBlank() ? DEFAULT_DATA_DIR : value);
    }

    private static JsonElement readArray(Path file) throws IOException {
        JsonElement json;
        try {
            json = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8));
        } catch (JsonParseException e) {
            throw new IllegalArgumentException(file + " is not JSON", e);
        }
        if (!json.isJsonArray()) {
            throw new IllegalArgumentException(file + " must hold a JSON array of fence groups");
        }
        return json;
    }

    @Override
    public void addRoutes(Router router) {
        for (String name : files.keySet()) {
            router.add("GET", BASE_PATH + name, request -> download(name));
        }
    }

    /** The "bucket/slug" paths downloaded so far, in order (a snapshot). */
    public synchronized List<String> downloads() {
        return Collections.unmodifiableList(new ArrayList<>(downloads));
    }

    private Reply download(String name) {
        synchronized (this) {
            downloads.add(name);
        }
        return Reply.json(200, files.get(name));
    }
}
