/*
 * Stand-in for the news web service that NetRequestFactory.Endpoint names, which cannot be had
 * here: a small HTTP server on 127.0.0.1 that answers NewsApi's six paths from news-data.json,
 * computing each answer from the query, and every /img/ path with placeholder.png.
 * Run: java news.NewsServer [port]  (no port: a free one)
 */
package news;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsServer {
    private static final int PAGE_SIZE = 10;
    private final HttpServer server;
    private final JsonObject data;
    private final byte[] placeholder;

    private NewsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (InputStream in = NewsServer.class.getResourceAsStream("news-data.json");
             InputStream png = NewsServer.class.getResourceAsStream("placeholder.png")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", url());
            data = new JsonParser().parse(text).getAsJsonObject();
            placeholder = png.readAllBytes();
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public static NewsServer start(int port) throws IOException {
        return new NewsServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", placeholder);
            return;
        } else if (path.equals("/getartlist.ashx")) {
            List<JsonObject> articles = newest(where("articles", "NodeID", query.get("nodeid")), "AddDate");
            answer.add("artlist", page(articles, query.get("page")));
        } else if (path.equals("/getnewlist.ashx")) {
            List<JsonObject> articles = newest(where("articles", null, null), "AddDate");
            int number = Math.min(Integer.parseInt(query.get("Number")), articles.size());
            answer.add("artlist", array(articles.subList(0, number)));
        } else if (path.equals("/getArtContent.ashx")) {
            List<JsonObject> found = where("articles", "ID", query.get("id"));
            if (found.isEmpty()) {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject article = found.get(0);
            JsonObject content = new JsonObject();
            for (String key : new String[]{"Title", "NodeName", "AddDate"}) {
                content.add(key, article.get(key));
            }
            content.add("Content", article.get("Body"));
            answer.add("content", content);
        } else if (path.equals("/getadlist.ashx")) {
            answer.add("adList", array(where("ads", "AppADType", query.get("type"))));
        } else if (path.equals("/getvideolist.ashx")) {
            answer.add("videolist", page(newest(where("videos", null, null), "addtime"), query.get("page")));
        } else if (path.equals("/getVideoContent.ashx")) {
            List<JsonObject> found = where("videos", "id", query.get("id"));
            if (found.isEmpty()) {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            answer.add("video", found.get(0));
        } else {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The entries of one list whose key has the value given; all of them when key is null. */
    private List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject entry = element.getAsJsonObject();
            if (key == null || entry.get(key).getAsString().equals(value)) {
                found.add(entry);
            }
        }
        return found;
    }

    /** Dates are written so that their text sorts as they do. */
    private static List<JsonObject> newest(List<JsonObject> entries, String dateKey) {
        entries.sort(Comparator.comparing((JsonObject entry) -> entry.get(dateKey).getAsString()).reversed());
        return entries;
    }

    /** Page 1 is the first PAGE_SIZE entries; a page past the end is empty. */
    private static JsonArray page(List<JsonObject> entries, String page) {
        int from = Math.min((Integer.parseInt(page) - 1) * PAGE_SIZE, entries.size());
        return array(entries.subList(from, Math.min(from + PAGE_SIZE, entries.size())));
    }

    private static JsonArray array(List<JsonObject> entries) {
        JsonArray array = new JsonArray();
        for (JsonObject entry : entries) {
            array.add(entry);
        }
        return array;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        NewsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("news server at " + server.url());
    }
}
