// Stand-in server (runs and tests only): the mall's web pages the app opens in its web screens.
package standin.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The mall's web pages (home, mall map, customer website): HTML files under a data directory,
 * served under /web/ as they are.
 */
public final class WebBackend implements Backend {

    public static final String BASE_PATH = "/web/";
    public static final String DATA_DIR = "stubs/data/web";
    public static final String DATA_PROPERTY = "standin.web.data";

    private final Path dataDir;

    public WebBackend(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** The data directory setting: system property standin.web.data, else stubs/data/web. */
    public static Path dataDirSetting() {
        return Path.of(System.getProperty(DATA_PROPERTY, DATA_DIR));
    }

    @Override
    public void addRoutes(Router router) {
        router.addPrefix("GET", BASE_PATH, this::page);
    }

    private Reply page(Request request) {
        String name = request.path().substring(BASE_PATH.length());
        if (!name.matches("[a-z0-9-]+\\.html")) {
            return Reply.error(404, "no such page");
        }
        Path file = dataDir.resolve(name);
        if (!Files.isRegularFile(file)) {
            return Reply.error(404, "no such page");
        }
        try {
            byte[] body = Files.readAllBytes(file);
            return Reply.bytes(200, "text/html; charset=utf-8", body);
        } catch (IOException e) {
            return Reply.error(500, "cannot read " + name);
        }
    }
}
