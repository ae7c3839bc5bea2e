/*
 * Stand-in for the app's own backend (see BackendServer): the handler registry and what the areas
 * share (reply codes, JSON building, paging, the book views that several beans are cut from).
 * Codes are the ones the callers read: 0 is success everywhere; the error codes below are the
 * callers' own branches (1002004 email tip, 1001001/1001003 password tip, 1001004 code tip,
 * 1008009 no email, 5003006 book taken down, 1002026 contract tip) or, where a caller only tells
 * success from failure, a code of this stand-in's choosing (1001002: no valid token, which the
 * app's ErrorViewHelper keeps quiet; 5003011 chapter locked; 5003012 balance too low; 4000 bad
 * request; 4004 not found).
 */
package backend;

import backend.BackendServer.Handler;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendState.User;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

final class Handlers {

  static final int NEED_LOGIN = 1001002;
  static final int WRONG_PASSWORD = 1001001;
  static final int BAD_PASSWORD = 1001003;
  static final int BAD_CODE = 1001004;
  static final int BAD_EMAIL = 1002004;
  static final int NO_EMAIL = 1008009;
  static final int BOOK_GONE = 5003006;
  static final int LOCKED = 5003011;
  static final int SHORT = 5003012;
  static final int CONTRACT_TIP = 1002026;
  static final int BAD_REQUEST = 4000;
  static final int NOT_FOUND = 4004;
  static final long DAY = 24L * 3600 * 1000;
  private static final Gson GSON = new Gson();

  private Handlers() {
  }

  static void register(BackendServer server) {
    AccountHandlers.register(server);
    LibraryHandlers.register(server);
    DiscoverHandlers.register(server);
    ReaderHandlers.register(server);
    PayHandlers.register(server);
    AuthorHandlers.register(server);
    InboxHandlers.register(server);
  }

  /** A handler that needs the caller's account. */
  interface UserHandler {
    Reply handle(Request request, BackendState state, User user) throws Exception;
  }

  static Handler auth(UserHandler h) {
    return (request, state) -> {
      User u = state.user(request);
      return u == null ? fail(NEED_LOGIN, "Please log in again") : h.handle(request, state, u);
    };
  }

  static Reply ok(Object data) {
    return Reply.ok(data);
  }

  static Reply fail(int code, String msg) {
    return new Reply(code, msg, null);
  }

  /** A JSON object from key, value pairs (strings, numbers, booleans, JSON, lists and maps). */
  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      o.add((String) kv[i], json(kv[i + 1]));
    }
    return o;
  }

  static JsonElement json(Object v) {
    return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
  }

  static JsonArray arr(Collection<?> items) {
    JsonArray a = new JsonArray();
    for (Object o : items) {
      a.add(json(o));
    }
    return a;
  }

  /** The {items: [...]} payload of CommonBeanWrapper and the list beans. */
  static JsonObject items(Collection<?> items) {
    return obj("items", arr(items));
  }

  /** One page of a list: offset and limit as the callers send them (limit <= 0: the rest). */
  static <T> List<T> page(List<T> all, int offset, int limit) {
    int from = Math.max(0, Math.min(offset, all.size()));
    int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
    return new ArrayList<>(all.subList(from, to));
  }

  /** A copy of the named fields of o (the shape of one bean cut from a fuller view). */
  static JsonObject pick(JsonObject o, String... keys) {
    JsonObject out = new JsonObject();
    for (String k : keys) {
      if (o.has(k)) {
        out.add(k, o.get(k).deepCopy());
      }
    }
    return out;
  }

  static List<JsonObject> objects(JsonArray a) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : a) {
      out.add(e.getAsJsonObject());
    }
    return out;
  }

  static JsonObject byId(JsonArray a, String key, int id) {
    for (JsonElement e : a) {
      if (e.getAsJsonObject().get(key).getAsInt() == id) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  static String str(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  static int num(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? 0 : e.getAsInt();
  }

  /** An image path of the seed (relative to this server) as the absolute URL the app loads. */
  static String url(Request r, String path) {
    return path == null || path.isEmpty() || path.contains("://") ? (path == null ? "" : path) : r.baseUrl + path;
  }

  static long now() {
    return System.currentTimeMillis();
  }

  static String today() {
    return LocalDate.now().toString();
  }

  // ---- books -------------------------------------------------------------------------------

  /** The books on sale (taken-down books are left out of every list). */
  static List<JsonObject> books(BackendState s) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject b : objects(s.list("books"))) {
      if (!b.has("onShelf") || b.get("onShelf").getAsBoolean()) {
        out.add(b);
      }
    }
    return out;
  }

  static int reads(BackendState s, JsonObject book) {
    return num(book, "reads") + s.reads.getOrDefault(num(book, "bookId"), 0);
  }

  /** The end of a book's limited free time, 0 when it has none. */
  static long freeUntil(BackendState s, JsonObject book) {
    return book.has("freeDays") ? s.startedAt + num(book, "freeDays") * DAY : 0;
  }

  static String genreName(BackendState s, int cid) {
    JsonObject g = byId(s.list("genres"), "cid", cid);
    return g == null ? "" : str(g, "name");
  }

  static List<String> tagNames(BackendState s, JsonObject book) {
    List<String> names = new ArrayList<>();
    for (JsonElement id : book.getAsJsonArray("tagIds")) {
      JsonObject t = byId(s.list("tags"), "id", id.getAsInt());
      if (t != null) {
        names.add(str(t, "tagName"));
      }
    }
    return names;
  }

  static JsonObject author(BackendState s, int authorId) {
    return byId(s.list("authors"), "authorId", authorId);
  }

  /** Books sorted by one of the seed's sort keys: reads, score, new, updated. */
  static List<JsonObject> sorted(BackendState s, List<JsonObject> books, String sort) {
    List<JsonObject> out = new ArrayList<>(books);
    Comparator<JsonObject> c;
    if ("score".equals(sort)) {
      c = Comparator.comparingDouble(b -> -Double.parseDouble(str(b, "score")));
    } else if ("new".equals(sort)) {
      c = Comparator.comparingInt(b -> num(b, "ageDays"));
    } else if ("updated".equals(sort)) {
      c = Comparator.comparingInt(b -> num(b, "updatedDays"));
    } else {
      c = Comparator.comparingInt(b -> -reads(s, b));
    }
    out.sort(c);
    return out;
  }

  /**
   * Everything the list beans show of a book, under their field names; each bean takes its own
   * fields with pick(). u may be null (no shelf flags then).
   */
  static JsonObject bookView(Request r, BackendState s, User u, JsonObject book) {
    int bookId = num(book, "bookId");
    JsonObject author = author(s, num(book, "authorId"));
    String genre = genreName(s, num(book, "cid"));
    List<String> tags = tagNames(s, book);
    boolean onShelf = u != null && u.shelf.containsKey(bookId);
    String reads = String.valueOf(reads(s, book));
    long freeUntil = freeUntil(s, book);
    List<String> types = new ArrayList<>();
    types.add(genre);
    types.addAll(tags);
    return obj("bookId", bookId, "bookName", str(book, "bookName"), "cover", url(r, str(book, "cover")),
        "intro", str(book, "intro"), "authorId", num(book, "authorId"),
        "authorName", author == null ? "" : str(author, "authorName"),
        "authorAvatar", author == null ? "" : url(r, str(author, "avatar")), "score", str(book, "score"),
        "nowReadCount", reads, "hotCount", reads, "watchCount", reads, "state", num(book, "state"),
        "stateName", num(book, "state") == 0 ? "Completed" : "Ongoing", "types", types,
        "typesString", String.join(" / ", types), "tagName", tags.isEmpty() ? "" : tags.get(0),
        "category", genre, "cid", num(book, "cid"), "isOnLibrary", onShelf, "onLibrary", onShelf,
        "freeExpireAt", freeUntil / 1000, "type", 1, "chapterTotal", book.getAsJsonArray("chapters").size());
  }

  /** bookView cut to the named fields, for each book of the list. */
  static List<JsonObject> views(Request r, BackendState s, User u, List<JsonObject> books, String... keys) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject b : books) {
      out.add(pick(bookView(r, s, u, b), keys));
    }
    return out;
  }

  /** The fields of DiscoverItemBean. */
  static final String[] DISCOVER_ITEM = {"bookId", "bookName", "cover", "intro", "nowReadCount", "score",
      "stateName", "tagName", "types", "isOnLibrary"};
  /** The fields of DiscoverModel.Items.InnerItems. */
  static final String[] INNER_ITEM = {"hotCount", "authorName", "bookName", "category", "watchCount", "types",
      "score", "cover", "nowReadCount", "onLibrary", "intro", "freeExpireAt", "bookId", "state", "type",
      "stateName"};
  /** The fields of LastReadRecommend.LastReadRecommendItem. */
  static final String[] RECOMMEND_ITEM = {"bookId", "bookName", "authorName", "cover"};

  static int intOf(String v, int fallback) {
    try {
      return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v.trim());
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  /**
   * The encrypt side of the app's EncryptUtils, which has only the decrypt side: AES/ECB/PKCS5Padding
   * under the first 16 bytes of SHA-256 of the key text. decryptBytes undoes seal; decryptKey undoes
   * sealText (Base64 text): the config sign, the chapter payloads and the chapters' unzip codes.
   */
  static byte[] seal(String key, byte[] plain) throws Exception {
    byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hash, 0, 16, "AES"));
    return cipher.doFinal(plain);
  }

  static String sealText(String plain, String key) throws Exception {
    return Base64.getEncoder().encodeToString(seal(key, plain.getBytes(StandardCharsets.UTF_8)));
  }

}
