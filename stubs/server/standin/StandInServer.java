/*
 * Rereads the data file on each request and reads its lines as space-separated fields. The
 * response gives resource counts per type for the query's region, that region's last weather line,
 * or the last version line. Other paths get 404 with the body "null".
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's main, weather and version servers, which can't be had here (see README):
 * on 127.0.0.1, from its data file, the resource counts per type and the weather of a region, and
 * the newest version.
 */
public class StandInServer {

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String region = String.valueOf(exchange.getRequestURI().getQuery()).replaceFirst("^(.*&)?region=([^&]*).*$", "$2");
            Map<String, Integer> totals = new LinkedHashMap<>();
            String body = null;
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                String[] r = line.split(" ");
                if (r[0].equals("resource") && r[1].equals(region)) {
                    totals.merge(r[2], 1, Integer::sum);
                } else if (r[0].equals("weather") && r[1].equals(region) && path.endsWith("/weather")) {
                    body = "{\"city\":\"" + r[2] + "\",\"weather\":\"" + r[3] + "\",\"temperature\":" + r[4] + "}";
                } else if (r[0].equals("version") && path.endsWith("/Services.aspx")) {
                    body = "{\"versionCode\":" + r[1] + ",\"versionName\":\"" + r[2] + "\",\"url\":\"" + r[3] + "\"}";
                }
            }
            if (path.endsWith("/resource/count")) {
                body = "";
                for (Map.Entry<String, Integer> total : totals.entrySet()) {
                    body += ",{\"type\":\"" + total.getKey() + "\",\"total\":" + total.getValue() + "}";
                }
                body = "[" + body.replaceFirst("^,", "") + "]";
            }
            byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
