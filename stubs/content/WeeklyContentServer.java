package content;

// Stand-in for the game's weekly content server (not rebuilt): it serves the pages of weekly games
// (type=1, pgNo=N) and each game's words with their meanings (type=2, GameID=ID) from a data file.
// It also answers requests sent to it as an HTTP proxy (absolute URLs), so the app reaches it
// through the JVM's http.proxyHost/http.proxyPort settings with its own address unchanged.

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyContentServer {
    public static final int PAGE_SIZE = 5;
    public static final String DATA_FILE = "stubs/content/weekly_games.json";

    /** Serves dataFile on this machine's loopback address; port 0 takes a free port. */
    public static HttpServer start(int port, String dataFile) throws IOException, JSONException {
        JSONArray games = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8)).getJSONArray("games");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/HWSContent/Content/values", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            JSONObject answer = new JSONObject();
            try {
                if ("1".equals(query.get("type"))) {
                    JSONArray page = new JSONArray();
                    int first = (Integer.parseInt(query.get("pgNo")) - 1) * PAGE_SIZE;
                    for (int i = Math.max(first, 0); i < games.length() && i < first + PAGE_SIZE; i++) {
                        JSONObject game = games.getJSONObject(i);
                        page.put(new JSONObject().put("GameID", game.get("GameID")).put("Name", game.get("Name"))
                                .put("Category", game.get("Category")));
                    }
                    answer.put("GamesList", page);
                } else {
                    for (int i = 0; i < games.length(); i++) {
                        if (games.getJSONObject(i).getString("GameID").equals(query.get("GameID"))) {
                            answer.put("Words", games.getJSONObject(i).getJSONArray("Words"));
                        }
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                throw new IOException(e);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DATA_FILE);
        System.out.println("Weekly content stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }
}
