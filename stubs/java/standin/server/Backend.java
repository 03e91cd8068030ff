// Stand-in server (runs and tests only): the contract for one backend area of the stand-in.
package standin.server;

/**
 * One area of the real backends (DMP, rewards, identity, ...), standing in for it in runs and
 * tests. Each area keeps its own in-memory state and adds its routes to the server's router.
 * To add an area: write a class implementing this, and register it in {@link StandinServer}.
 */
public interface Backend {

    /** Adds this area's routes (method + full path) to the router. */
    void addRoutes(Router router);
}
