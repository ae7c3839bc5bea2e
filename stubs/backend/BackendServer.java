/*
 * Stand-in for the app's own backend, which can't be had: a small HTTP server on this machine.
 * It learns which api.service.MangaApi method a request is for from MangaApi's own @GET/@POST
 * annotations (the paths are matched as they stand, never decoded), undoes the app's protocol
 * encryption (api.service.CryptoUtils) on the query, body and token, and dispatches by method name
 * to a Handler that answers from BackendState in the app's envelope {code, msg, data}.
 * Start: mvn -B -ntp -q compile exec:java (see README); the base URL is the app's setting
 * manga.backend.url (default http://127.0.0.1:8091/).
 */
package backend;

import api.service.CryptoUtils;
import api.service.MangaApi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.http.GET;
import retrofit2.http.POST;

public class BackendServer {

  public static final String DEFAULT_URL = "http://127.0.0.1:8091/";

  /** One endpoint: verb, MangaApi's path as a pattern ({name} segments capture), method name. */
  static final class Route {
    final String verb;
    final Pattern path;
    final List<String> names = new ArrayList<>();
    final String method;

    Route(String verb, String template, String method) {
      this.verb = verb;
      this.method = method;
      Matcher m = Pattern.compile("\\{([^}]+)\\}").matcher(template);
      StringBuilder regex = new StringBuilder();
      int last = 0;
      while (m.find()) {
        regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
        names.add(m.group(1));
        last = m.end();
      }
      regex.append(Pattern.quote(template.substring(last)));
      this.path = Pattern.compile(regex.toString());
    }
  }

  /** What a handler sees of a request, with the protocol's encryption undone. */
  public static final class Request {
    public final String method;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final String body;
    public final byte[] rawBody;
    public final String token;
    public final String device;
    /** This server's own base URL as the caller reached it (for links to covers, files, pages). */
    public String baseUrl = DEFAULT_URL;
    public String remoteIp = "127.0.0.1";
    public String contentType = "";

    Request(String method, String body, byte[] rawBody, String token, String device) {
      this.method = method;
      this.body = body;
      this.rawBody = rawBody;
      this.token = token;
      this.device = device;
    }

    public Request(String method, String body, String token, String device) {
      this(method, body, body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8), token, device);
    }

    public String param(String name) {
      String v = query.get(name);
      if (v == null && body != null && body.startsWith("{")) {
        JsonElement e = JsonParser.parseString(body).getAsJsonObject().get(name);
        v = e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
      }
      return v;
    }

    public int intParam(String name, int fallback) {
      String v = param(name);
      try {
        return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
      } catch (NumberFormatException e) {
        return fallback;
      }
    }

    public JsonObject json() {
      return body != null && body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
    }
  }

  /** A reply: the envelope's code, msg and data. */
  public static final class Reply {
    public final int code;
    public final String msg;
    public final Object data;

    public Reply(int code, String msg, Object data) {
      this.code = code;
      this.msg = msg;
      this.data = data;
    }

    public static Reply ok(Object data) {
      return new Reply(0, "success", data);
    }
  }

  public interface Handler {
    Reply handle(Request request, BackendState state) throws Exception;
  }

  /** A file of the stand-in's own (chapter files, covers, uploads, payment pages), not a MangaApi path. */
  public static final class RawReply {
    public final String contentType;
    public final byte[] bytes;

    public RawReply(String contentType, byte[] bytes) {
      this.contentType = contentType;
      this.bytes = bytes;
    }
  }

  public interface RawHandler {
    /** The file for a path under the handler's prefix, or null when there is none. */
    RawReply handle(String path, String baseUrl, BackendState state) throws Exception;
  }

  private static final Gson GSON = new Gson();
  private final List<Route> routes = new ArrayList<>();
  private final Map<String, Handler> handlers = new LinkedHashMap<>();
  private final Map<String, RawHandler> rawHandlers = new LinkedHashMap<>();
  private final BackendState state;
  private HttpServer server;
  /** The last query string as it came over the wire (for tests: it is the protocol's cipher text). */
  public volatile String lastRawQuery;
  private ExecutorService executor;

  public BackendServer(BackendState state) {
    this.state = state;
    for (Method m : MangaApi.class.getDeclaredMethods()) {
      GET get = m.getAnnotation(GET.class);
      POST post = m.getAnnotation(POST.class);
      if (get != null) {
        routes.add(new Route("GET", get.value(), m.getName()));
      } else if (post != null) {
        routes.add(new Route("POST", post.value(), m.getName()));
      }
    }
    Handlers.register(this);
  }

  /** Registers the answer of one MangaApi method, by its name. */
  public void on(String method, Handler handler) {
    handlers.put(method, handler);
  }

  /** Serves GET requests for paths under prefix (e.g. "chapters/") before any route matching. */
  public void onRaw(String prefix, RawHandler handler) {
    rawHandlers.put(prefix, handler);
  }

  /** The handler registered for a MangaApi method name, or null. */
  public Handler handler(String method) {
    return handlers.get(method);
  }

  /** The MangaApi method names that have a route, in the route table's order. */
  public List<String> routeNames() {
    List<String> names = new ArrayList<>();
    for (Route r : routes) {
      names.add(r.method);
    }
    return names;
  }

  public BackendState state() {
    return state;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public BackendServer start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::serve);
    executor = Executors.newFixedThreadPool(4);
    server.setExecutor(executor);
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  /** The port of the app's setting manga.backend.url. */
  public static int configuredPort() {
    return URI.create(System.getProperty("manga.backend.url", DEFAULT_URL)).getPort();
  }

  public static void main(String[] args) throws Exception {
    BackendServer s = new BackendServer(BackendState.seeded()).start(configuredPort());
    System.out.println("Backend stand-in on http://127.0.0.1:" + s.port() + "/ (" + s.routes.size()
        + " MangaApi endpoints, " + s.handlers.size() + " answered)");
  }

  private static String baseUrl(HttpExchange ex) {
    String host = ex.getRequestHeaders().getFirst("Host");
    return "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
  }

  private boolean serveRaw(HttpExchange ex, String path) throws IOException {
    if (!"GET".equals(ex.getRequestMethod())) {
      return false;
    }
    for (Map.Entry<String, RawHandler> e : rawHandlers.entrySet()) {
      if (path.startsWith(e.getKey())) {
        RawReply reply;
        try {
          synchronized (state) {
            reply = e.getValue().handle(path.substring(e.getKey().length()), baseUrl(ex), state);
          }
        } catch (Exception err) {
          reply = null;
        }
        byte[] bytes = reply == null ? new byte[0] : reply.bytes;
        ex.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : reply.contentType);
        ex.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
          os.write(bytes);
        }
        return true;
      }
    }
    return false;
  }

  private void serve(HttpExchange ex) throws IOException {
    String key = ex.getRequestHeaders().getFirst("ENCRYPT-KEY");
    String out;
    if (serveRaw(ex, ex.getRequestURI().getRawPath().replaceFirst("^/", ""))) {
      return;
    }
    try {
      URI uri = ex.getRequestURI();
      String path = uri.getRawPath().replaceFirst("^/", "");
      Route route = null;
      Matcher matcher = null;
      for (Route r : routes) {
        Matcher m = r.path.matcher(path);
        if (r.verb.equals(ex.getRequestMethod()) && m.matches()) {
          route = r;
          matcher = m;
          break;
        }
      }
      byte[] raw = readAll(ex.getRequestBody());
      String body = new String(raw, StandardCharsets.UTF_8);
      String token = ex.getRequestHeaders().getFirst("token");
      String device = ex.getRequestHeaders().getFirst("device");
      boolean multipart = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/");
      if (key != null) {
        body = multipart ? body : CryptoUtils.decrypt(body, key);
        token = CryptoUtils.decrypt(token, key);
        device = CryptoUtils.decrypt(device, key);
      }
      Reply reply;
      if (route == null || !handlers.containsKey(route.method)) {
        reply = new Reply(404, "no such endpoint: " + (route == null ? path : route.method), null);
      } else {
        Request request = new Request(route.method, body, raw, token, device);
        request.baseUrl = baseUrl(ex);
        request.remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
        request.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        for (int i = 0; i < route.names.size(); i++) {
          request.query.put(route.names.get(i), matcher.group(i + 1));
        }
        String q = uri.getRawQuery();
        lastRawQuery = q;
        if (q != null && !q.isEmpty()) {
          parseQuery(key != null ? CryptoUtils.decrypt(q, key) : q, request.query);
        }
        synchronized (state) {
          reply = handlers.get(route.method).handle(request, state);
        }
      }
      JsonObject envelope = new JsonObject();
      envelope.addProperty("code", reply.code);
      envelope.addProperty("msg", reply.msg);
      envelope.add("data", GSON.toJsonTree(reply.data));
      out = GSON.toJson(envelope);
    } catch (Exception e) {
      out = "{\"code\":500,\"msg\":" + GSON.toJson(String.valueOf(e)) + ",\"data\":null}";
    }
    if (key != null) {
      out = CryptoUtils.encrypt(out, key);
    }
    byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(200, bytes.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(bytes);
    }
  }

  private static void parseQuery(String q, Map<String, String> into) {
    for (String pair : q.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[8192];
    for (int n; (n = in.read(b)) > 0; ) {
      buf.write(b, 0, n);
    }
    return buf.toByteArray();
  }
}
