// Stand-in for the news backend: a small HTTP server on this machine that serves the
// app's data from the JSON files under stubs/resources/backend/ (GET /<name> answers backend/<name>.json;
// GET /search?q=<term> answers the articles of the config's ressorts whose titles hold the term).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;

public class NewsBackend
{
    private final HttpServer server;

    private NewsBackend(HttpServer server)
    {
        this.server = server;
    }

    /** Starts the server on the given port of localhost; port 0 takes a free one. */
    public static NewsBackend start(int port) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", NewsBackend::serveFile);
        server.createContext("/search", NewsBackend::search);
        server.setExecutor(Executors.newCachedThreadPool(runnable ->
        {
            Thread thread = new Thread(runnable, "news-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return new NewsBackend(server);
    }

    /** The base URL the app's setting {@code news.backend.url} takes to reach this server. */
    public String getBaseUrl()
    {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop()
    {
        server.stop(0);
    }

    private static void serveFile(HttpExchange exchange) throws IOException
    {
        String name = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        InputStream data = name.matches("[A-Za-z0-9_/-]+") ? NewsBackend.class.getResourceAsStream("/backend/" + name + ".json") : null;
        if (data == null)
        {
            send(exchange, 404, "{\"error\":\"not found\"}".getBytes("UTF-8"));
            return;
        }
        try (InputStream in = data)
        {
            send(exchange, 200, in.readAllBytes());
        }
    }

    /** The articles of all ressorts of the config whose title holds the term q, case ignored. */
    private static void search(HttpExchange exchange) throws IOException
    {
        String term = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String param : query == null ? new String[0] : query.split("&"))
        {
            if (param.startsWith("q="))
            {
                term = URLDecoder.decode(param.substring(2), "UTF-8").trim().toLowerCase(Locale.ROOT);
            }
        }
        JsonArray found = new JsonArray();
        Set<Integer> foundIds = new HashSet<>();
        for (JsonElement ressort : read("config").getAsJsonObject().getAsJsonArray("menuRessorts"))
        {
            JsonElement articles = read(ressort.getAsJsonObject().get("url").getAsString());
            for (JsonElement article : articles == null || term.isEmpty() ? new JsonArray() : articles.getAsJsonArray())
            {
                String title = article.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT);
                if (title.contains(term) && foundIds.add(article.getAsJsonObject().get("articleId").getAsInt()))
                {
                    found.add(article);
                }
            }
        }
        send(exchange, 200, found.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement read(String name) throws IOException
    {
        InputStream data = NewsBackend.class.getResourceAsStream("/backend/" + name + ".json");
        if (data == null)
        {
            return null;
        }
        try (InputStreamReader reader = new InputStreamReader(data, StandardCharsets.UTF_8))
        {
            return JsonParser.parseReader(reader);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException
    {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }
}
