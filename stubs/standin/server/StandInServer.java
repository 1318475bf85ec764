// Stand-in for the app's remote servers (video list, house-ad lists, ad config, room search and call
// signaling): a small HTTP server on this machine, on the port of ApiUtils.BASE_URL. The lists and the
// ad config come from the data files under stubs/data/, read on each request; RoomHandler pairs
// searchers into rooms and relays what the two clients of a room send.
package standin.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

import landevex.randomchat.live.talktostrangers.rlive_model.ApiUtils;

public class StandInServer {

    public static HttpServer server;

    /** Runs the server until the process is killed. */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-in server on " + ApiUtils.BASE_URL);
    }

    /**
     * Starts the server once; later calls return the running one. Robolectric loads this class anew
     * in each of its sandboxes: there the port is taken and the server that another sandbox started
     * (kept in the system properties) is returned.
     */
    public static synchronized HttpServer start() throws IOException {
        if (server != null) {
            return server;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(ApiUtils.BASE_URL).getPort()), 0);
        } catch (BindException e) {
            return server = (HttpServer) System.getProperties().get("standin.server");
        }
        System.getProperties().put("standin.server", server);
        serve("/videos", "videos.json");
        serve("/houseads", "houseads.json");
        serve("/houseads_new", "houseads_new.json");
        serve("/extradata.php", "extradata.json");
        RoomHandler rooms = new RoomHandler();
        server.createContext("/search", rooms);
        server.createContext("/room/", rooms);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    static void serve(String path, String file) {
        server.createContext(path, exchange -> {
            byte[] body = Files.readAllBytes(Paths.get("stubs/data", file));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }
}
