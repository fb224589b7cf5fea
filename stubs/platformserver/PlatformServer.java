/*
 * Stand-in for the game's platform server, on loopback; each answer is {"data":{"data":"<URL-encoded value>"}}.
 * Alone: java stubs/platformserver/PlatformServer.java [port]
 */
package platformserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformServer {

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    public static HttpServer start(int port) throws IOException {
        List<Map<String, String>> roles = new ArrayList<>();
        List<Map<String, String>> orders = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
                String[] kv = (pair + "=").split("=", -1);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
            String answer = switch (exchange.getRequestURI().getPath()) {
                case "/user/check" -> form.getOrDefault("cuid", "").isEmpty() || form.getOrDefault("ctoken", "").isEmpty() ? "0" : "1";
                case "/role/submit" -> {
                    roles.add(form);
                    yield "role " + roles.size();
                }
                case "/pay/order" -> {
                    orders.add(form);
                    yield String.valueOf(orders.size());
                }
                default -> "";
            };
            byte[] body = ("{\"data\":{\"data\":\"" + URLEncoder.encode(answer, "UTF-8") + "\"}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(answer.isEmpty() ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
